/*
 * Base class for a guide layout. It holds a title, an icon, a layout guideline, a body text, two
 * sub texts and a button text as final fields, set once in the constructor. Subclasses map their
 * layout's views onto these fields.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidelineBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView bodyTv;

  @NonNull
  public final TextView subTv1;

  @NonNull
  public final TextView subTv2;

  @NonNull
  public final TextView buttonTv;

  /**
   * Each argument is stored unchanged in the field of the same name.
   */
  protected GuidelineBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTv, ImageView iconImg, Guideline guideline, TextView bodyTv, TextView subTv1,
      TextView subTv2, TextView buttonTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTv = titleTv;
    this.iconImg = iconImg;
    this.guideline = guideline;
    this.bodyTv = bodyTv;
    this.subTv1 = subTv1;
    this.subTv2 = subTv2;
    this.buttonTv = buttonTv;
  }
}
