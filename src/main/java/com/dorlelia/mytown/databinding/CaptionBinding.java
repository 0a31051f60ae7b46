/*
 * Stores one final TextView reference for its layout, assigned once in the constructor after the
 * base binding is initialized.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CaptionBinding extends ViewDataBinding {
  public final TextView messageTv;

  protected CaptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageTv = messageTv;
  }
}
