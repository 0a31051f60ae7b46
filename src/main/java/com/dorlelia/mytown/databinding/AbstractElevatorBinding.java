/*
 * Abstract base binding for a layout with a title, a body text and cancel and okay buttons. It
 * only stores the four TextViews that a subclass passes in, as public final fields that callers
 * read.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractElevatorBinding extends ViewDataBinding {
  public final TextView cancelBtn;
  public final TextView okayBtn;
  public final TextView titleTv;
  public final TextView tv;

  protected AbstractElevatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelBtn, TextView okayBtn, TextView titleTv, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.okayBtn = okayBtn;
    this.titleTv = titleTv;
    this.tv = tv;
  }
}
