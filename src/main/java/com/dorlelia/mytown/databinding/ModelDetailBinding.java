/*
 * Declares final view references and two bindable variables, a Household model and a String label.
 * The variables sit in protected fields that subclasses fill through the abstract setModel and
 * setLabel.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.veldadex.mytown.cloud.model.Household;

public abstract class ModelDetailBinding extends ViewDataBinding {
  /**
   * Null until a subclass assigns it; nothing in this class writes it.
   */
  protected Household mModel;

  protected String mLabel;

  public final ConstraintLayout root;

  public final TextView titleTv;

  public final ImageView expiredView;

  public final ImageView rightIcon;

  public final View divider;

  public final Guideline guide;

  public final ImageView renewalView;

  public final ImageView keyStatusView;

  /**
   * Parameters are stored in order under different names: leftIcon becomes expiredView, closeIcon
   * becomes renewalView and actionIcon becomes keyStatusView.
   */
  protected ModelDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, TextView titleTv, ImageView leftIcon, ImageView rightIcon, View divider,
      Guideline guide, ImageView closeIcon, ImageView actionIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.titleTv = titleTv;
    this.expiredView = leftIcon;
    this.rightIcon = rightIcon;
    this.divider = divider;
    this.guide = guide;
    this.renewalView = closeIcon;
    this.keyStatusView = actionIcon;
  }

  public abstract void setModel(Household Model);

  public abstract void setLabel(String Label);
}
