/*
 * Holds the okay-button view of the unsupported-applicant dialog layout for callers. It declares
 * no bound variables, so a subclass only has to supply the view.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ApplicantUnsupportDialogBinding extends ViewDataBinding {
  public final TextView okayButton;

  protected ApplicantUnsupportDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView okayButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.okayButton = okayButton;
  }
}
