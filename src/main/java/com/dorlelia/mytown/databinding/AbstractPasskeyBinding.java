/*
 * Abstract base binding for a passkey layout. It only stores an okay button, a title and two
 * further TextViews, passed in by a subclass, as public final fields.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractPasskeyBinding extends ViewDataBinding {
  public final TextView okayBtn;
  public final TextView titleTv;
  public final TextView tv1;
  public final TextView tv2;

  protected AbstractPasskeyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView okayBtn, TextView titleTv, TextView tv1, TextView tv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.okayBtn = okayBtn;
    this.titleTv = titleTv;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }
}
