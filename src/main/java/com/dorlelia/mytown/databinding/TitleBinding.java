/*
 * Keeps one final TextView reference, assigned once in the constructor after the base binding is
 * initialized with its component, root view and field count.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {
  public final TextView messageTv;

  protected TitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageTv = messageTv;
  }
}
