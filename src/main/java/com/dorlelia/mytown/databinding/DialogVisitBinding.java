/*
 * Exposes the message and cancel text views of a visit dialog layout. It also keeps a Visit
 * variable, held here for a subclass to read when it rebinds.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.veldadex.mytown.cloud.model.Visit;

public abstract class DialogVisitBinding extends ViewDataBinding {
  public final TextView messageText;

  public final TextView cancelText;

  protected Visit mVisit;

  protected DialogVisitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageText, TextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.cancelText = cancelText;
  }
}
