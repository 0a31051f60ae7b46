package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.veldadex.mytown.cloud.model.Household;

/**
 * One household row of the appointment list: a radio button and the household text. The
 * household comes in through setHousehold.
 */
public abstract class HouseholdBaseBinding extends ViewDataBinding {
  public final RadioButton radioButton;

  public final TextView householdText;

  protected Household mHousehold;

  protected HouseholdBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radioButton, TextView householdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
    this.householdText = householdText;
  }

  public abstract void setHousehold(Household household);
}
