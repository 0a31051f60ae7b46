package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.veldadex.mytown.cloud.model.Visit;

/**
 * The delete-all dialog: the message about the visit's visitor, a title and the cancel and
 * confirm buttons. The visit comes in through setVisit.
 */
public abstract class DialogVisitDeleteAllBinding extends ViewDataBinding {
  public final TextView messageText;

  public final TextView titleText;

  public final TextView cancelButton;

  public final TextView confirmButton;

  protected Visit mVisit;

  protected DialogVisitDeleteAllBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView messageText, TextView titleText, TextView cancelButton,
      TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.titleText = titleText;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  public abstract void setVisit(Visit visit);
}
