/*
 * Abstract base binding that stores a layout's cancel and okay buttons as public final fields. It
 * also reserves mIssueVisit, a Visit that a subclass sets and reads while binding.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.veldadex.mytown.cloud.model.Visit;

public abstract class AbstractIssueVisitBinding extends ViewDataBinding {
  public final TextView cancelBtn;
  public final TextView okayBtn;
  protected Visit mIssueVisit;

  protected AbstractIssueVisitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelBtn, TextView okayBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.okayBtn = okayBtn;
  }
}
