package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the emergency layout's views. contentBefore, contentCalling and contentAfter are separate
 * containers, each held in its own field.
 */
public abstract class EmergencyCallBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  public final LinearLayout btnLayout;

  public final TextView callBtn;

  public final TextView calledSubTv;

  public final TextView calledTimeTv;

  public final TextView calledTv;

  public final TextView callingTv;

  public final TextView cancelBtn;

  public final LinearLayout contentAfter;

  public final LinearLayout contentBefore;

  public final LinearLayout contentCalling;

  public final TextView engTv;

  public final ImageView loadingIcon;

  public final TextView subTv;

  public final View titleLine;

  public final TextView titleTv;

  public final TextView emergencyTv;

  /**
   * Arguments are positional and most of them are TextView, so swapping two still compiles but
   * binds the wrong view to a field. Keep this order in step with the subclass call.
   */
  protected EmergencyCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, LinearLayout btnLayout, TextView callBtn, TextView calledSubTv,
      TextView calledTimeTv, TextView calledTv, TextView callingTv, TextView cancelBtn,
      LinearLayout contentAfter, LinearLayout contentBefore, LinearLayout contentCalling,
      TextView engTv, ImageView loadingIcon, TextView subTv, View titleLine, TextView titleTv,
      TextView emergencyTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.btnLayout = btnLayout;
    this.callBtn = callBtn;
    this.calledSubTv = calledSubTv;
    this.calledTimeTv = calledTimeTv;
    this.calledTv = calledTv;
    this.callingTv = callingTv;
    this.cancelBtn = cancelBtn;
    this.contentAfter = contentAfter;
    this.contentBefore = contentBefore;
    this.contentCalling = contentCalling;
    this.engTv = engTv;
    this.loadingIcon = loadingIcon;
    this.subTv = subTv;
    this.titleLine = titleLine;
    this.titleTv = titleTv;
    this.emergencyTv = emergencyTv;
  }
}
