/*
 * Abstract base binding for a form row. The constructor stores the nine views a subclass resolves
 * as public final fields: label, value, hint, subtitle and action texts, a divider, two Guidelines
 * and a container LinearLayout. Subclasses must implement setTitle.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractFormBinding extends ViewDataBinding {
  public final TextView labelTv;
  public final Guideline startGuideline;
  public final TextView valueTv;
  public final View divider;
  public final TextView hintTv;
  public final TextView subtitleTv;
  public final TextView actionTv;
  public final Guideline endGuideline;
  public final LinearLayout container;
  /**
   * Protected so a subclass's setTitle and binding pass can store and read the title. This class
   * never assigns it, so it stays null until a subclass does.
   */
  protected String mTitle;

  protected AbstractFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelTv, Guideline startGuideline, TextView valueTv, View divider, TextView hintTv,
      TextView subtitleTv, TextView actionTv, Guideline endGuideline, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelTv = labelTv;
    this.startGuideline = startGuideline;
    this.valueTv = valueTv;
    this.divider = divider;
    this.hintTv = hintTv;
    this.subtitleTv = subtitleTv;
    this.actionTv = actionTv;
    this.endGuideline = endGuideline;
    this.container = container;
  }

  public abstract void setTitle(String title);
}
