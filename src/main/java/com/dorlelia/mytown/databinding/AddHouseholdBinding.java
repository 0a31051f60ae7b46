/*
 * Holds final references to the root ConstraintLayout and one TextView of a layout. Both are
 * handed in once through the constructor, so subclasses and callers reach the views without
 * looking them up.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AddHouseholdBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  public final TextView addHouseholdTv;

  protected AddHouseholdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, TextView addHouseholdTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.addHouseholdTv = addHouseholdTv;
  }
}
