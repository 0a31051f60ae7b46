/*
 * Declares the views and variables shared by concrete bindings of a layout with four rows of
 * label, icon and spinner, plus a fifth label and text. The constructor only stores the views it
 * is handed. Concrete subclasses must implement the five abstract setters, and the protected
 * fields hold the narrow flag and four JSON items for them to bind.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.gson.JsonObject;

public abstract class ExtraSpinnerBinding extends ViewDataBinding {
  public final TextView firstLabel;
  public final ImageView firstIcon;
  public final Spinner firstSpinner;
  public final TextView secondLabel;
  public final ImageView secondIcon;
  public final Spinner secondSpinner;
  public final TextView thirdLabel;
  public final ImageView thirdIcon;
  public final Spinner thirdSpinner;
  public final TextView fourthLabel;
  public final ImageView fourthIcon;
  public final Spinner fourthSpinner;
  public final TextView fifthLabel;
  public final TextView fifthText;
  /**
   * These fields are protected so subclasses can read and store values directly; outside code goes
   * through the setters.
   */
  protected boolean isNarrow;
  protected JsonObject fourthItem;
  protected JsonObject thirdItem;
  protected JsonObject firstItem;
  protected JsonObject secondItem;
  /**
   * _localFieldCount is passed straight to ViewDataBinding and sets how many observable fields a
   * subclass may register.
   */
  protected ExtraSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstLabel, ImageView firstIcon, Spinner firstSpinner, TextView secondLabel,
      ImageView secondIcon, Spinner secondSpinner, TextView thirdLabel, ImageView thirdIcon,
      Spinner thirdSpinner, TextView fourthLabel, ImageView fourthIcon, Spinner fourthSpinner,
      TextView fifthLabel, TextView fifthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLabel = firstLabel;
    this.firstIcon = firstIcon;
    this.firstSpinner = firstSpinner;
    this.secondLabel = secondLabel;
    this.secondIcon = secondIcon;
    this.secondSpinner = secondSpinner;
    this.thirdLabel = thirdLabel;
    this.thirdIcon = thirdIcon;
    this.thirdSpinner = thirdSpinner;
    this.fourthLabel = fourthLabel;
    this.fourthIcon = fourthIcon;
    this.fourthSpinner = fourthSpinner;
    this.fifthLabel = fifthLabel;
    this.fifthText = fifthText;
  }

  /**
   * Only the fourth item has a getter in this class; setting any item is left to the concrete
   * binding.
   */
  public JsonObject getFourthItem() {
    // The field is null until something assigns it.
    return fourthItem;
  }

  /**
   * Every concrete binding of this layout must implement each of these abstract setters.
   */
  public abstract void setIsNarrow(boolean isNarrow);

  public abstract void setFourthItem(JsonObject item);

  public abstract void setThirdItem(JsonObject item);

  public abstract void setFirstItem(JsonObject item);

  public abstract void setSecondItem(JsonObject item);
}
