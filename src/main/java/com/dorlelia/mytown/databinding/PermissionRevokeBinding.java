/*
 * Stores final references to nine views of a layout: six TextViews, two Guidelines and one plain
 * View. Each is assigned once from the matching constructor parameter after the base binding is
 * initialized.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class PermissionRevokeBinding extends ViewDataBinding {
  public final TextView btnTv;

  /**
   * Guidelines are ConstraintLayout positioning helpers rather than drawn views; holding them lets
   * callers adjust the guide at runtime.
   */
  public final Guideline imgGuide;

  public final TextView sub1Tv;

  public final TextView sub2AboveTv;

  public final TextView sub2UnderTv;

  public final View titleLine;

  public final TextView titleTv;

  public final TextView tv;

  public final Guideline tvGuide;

  protected PermissionRevokeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnTv, Guideline imgGuide, TextView sub1Tv, TextView sub2AboveTv,
      TextView sub2UnderTv, View titleLine, TextView titleTv, TextView tv, Guideline tvGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTv = btnTv;
    this.imgGuide = imgGuide;
    this.sub1Tv = sub1Tv;
    this.sub2AboveTv = sub2AboveTv;
    this.sub2UnderTv = sub2UnderTv;
    this.titleLine = titleLine;
    this.titleTv = titleTv;
    this.tv = tv;
    this.tvGuide = tvGuide;
  }
}
