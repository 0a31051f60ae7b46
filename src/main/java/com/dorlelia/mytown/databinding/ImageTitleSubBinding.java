/*
 * Base class for a layout with an icon image and three text views for a title, a subtitle and a
 * detail line, each stored once in a final field by the constructor.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTitleSubBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final TextView detailTv;

  /**
   * Each argument goes into the field of the same name.
   */
  protected ImageTitleSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImg, TextView titleTv, TextView subtitleTv, TextView detailTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImg = iconImg;
    this.titleTv = titleTv;
    this.subtitleTv = subtitleTv;
    this.detailTv = detailTv;
  }
}
