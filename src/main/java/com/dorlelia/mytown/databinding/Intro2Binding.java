/*
 * Exposes the intro screen's button, subtitle and title text views and a layout guideline as final
 * fields. The layout declares no bound variables, so the constructor only stores the views a
 * subclass passes.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class Intro2Binding extends ViewDataBinding {
  public final TextView introButton;

  public final TextView subtitleText;

  public final TextView titleText;

  public final Guideline guideline;

  protected Intro2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView introButton, TextView subtitleText, TextView titleText, Guideline guideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.introButton = introButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.guideline = guideline;
  }
}
