/*
 * Declares final references to a root ConstraintLayout, a title TextView, an ImageView and a sub
 * TextView. It also holds a protected Applicant that subclasses set through the abstract setModel.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.veldadex.mytown.cloud.model.Applicant;

public abstract class ModelItemBinding extends ViewDataBinding {
  /**
   * Null until a subclass assigns it; nothing in this class writes it.
   */
  protected Applicant mModel;

  public final ConstraintLayout root;

  public final TextView titleTv;

  public final ImageView iconView;

  public final TextView subTv;

  protected ModelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, TextView titleTv, ImageView iconView, TextView subTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.titleTv = titleTv;
    this.iconView = iconView;
    this.subTv = subTv;
  }

  public abstract void setModel(Applicant Model);
}
