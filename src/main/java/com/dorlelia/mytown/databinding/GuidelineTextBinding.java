/*
 * Holds three text labels and a guideline for a layout binding. The constructor stores the views
 * it is given and passes the binding component, root and observed-field count to ViewDataBinding,
 * leaving the binding logic to subclasses.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidelineTextBinding extends ViewDataBinding {
  public final TextView firstLabel;
  public final TextView secondLabel;
  public final TextView thirdLabel;
  public final Guideline guideline;
  protected GuidelineTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstLabel, TextView secondLabel, TextView thirdLabel, Guideline guideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.guideline = guideline;
  }
}
