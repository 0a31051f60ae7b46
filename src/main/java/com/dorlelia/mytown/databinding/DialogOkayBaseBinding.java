/*
 * Base class for dialogs with a single okay button, which it holds for subclasses and callers.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogOkayBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView okayBtn;

  /**
   * Stores the button after the ViewDataBinding setup.
   */
  protected DialogOkayBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView okayBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.okayBtn = okayBtn;
  }
}
