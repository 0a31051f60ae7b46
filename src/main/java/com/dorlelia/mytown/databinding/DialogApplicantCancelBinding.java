/*
 * Holds final references to two TextViews, cancelBtn and okayBtn, set once by the subclass
 * constructor so callers can reach them without view lookups.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogApplicantCancelBinding extends ViewDataBinding {
  public final TextView cancelBtn;

  public final TextView okayBtn;

  protected DialogApplicantCancelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelBtn, TextView okayBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.okayBtn = okayBtn;
  }
}
