/*
 * Holds final references to the root ConstraintLayout and sixteen other views of a layout, handed
 * in once by the subclass constructor so callers reach them directly. Several fields carry names
 * other than the parameters that fill them, so the assignments are where to check which view a
 * field holds.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class EmergencyCallBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  public final LinearLayout callButton;

  public final TextView callText;

  public final TextView calledSubTv;

  public final TextView elapsedTimeText;

  public final TextView calledTv;

  public final TextView callingTv;

  public final TextView cancelBtn;

  public final LinearLayout recallLayout;

  public final LinearLayout idleLayout;

  public final LinearLayout runningLayout;

  public final TextView engTv;

  public final ImageView spinnerImage;

  public final TextView subTv;

  public final View titleLine;

  public final TextView titleText;

  public final TextView emergencyTv;

  /**
   * Parameters are stored in order. For example, contentBefore lands in idleLayout, contentCalling
   * in runningLayout, contentAfter in recallLayout and loadingIcon in spinnerImage.
   */
  protected EmergencyCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, LinearLayout btnLayout, TextView callBtn, TextView calledSubTv,
      TextView calledTimeTv, TextView calledTv, TextView callingTv, TextView cancelBtn,
      LinearLayout contentAfter, LinearLayout contentBefore, LinearLayout contentCalling,
      TextView engTv, ImageView loadingIcon, TextView subTv, View titleLine, TextView titleTv,
      TextView emergencyTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    // callButton is the LinearLayout passed as btnLayout, while callText holds the TextView passed
    // as callBtn.
    this.callButton = btnLayout;
    this.callText = callBtn;
    this.calledSubTv = calledSubTv;
    this.elapsedTimeText = calledTimeTv;
    this.calledTv = calledTv;
    this.callingTv = callingTv;
    this.cancelBtn = cancelBtn;
    this.recallLayout = contentAfter;
    this.idleLayout = contentBefore;
    this.runningLayout = contentCalling;
    this.engTv = engTv;
    this.spinnerImage = loadingIcon;
    this.subTv = subTv;
    this.titleLine = titleLine;
    this.titleText = titleTv;
    this.emergencyTv = emergencyTv;
  }
}
