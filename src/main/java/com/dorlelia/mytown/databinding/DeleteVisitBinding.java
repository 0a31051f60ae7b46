/*
 * Holds the title, cancel and OK text views of a delete-visit dialog, plus the Visit whose
 * contacts the implementing subclass reads to build the message.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.veldadex.mytown.cloud.model.Visit;

public abstract class DeleteVisitBinding extends ViewDataBinding {
  public final TextView titleView;

  public final TextView cancelButton;

  public final TextView okButton;

  /**
   * Read at the start of each rebind pass to pick which contact's name the message shows.
   */
  protected Visit mVisit;

  protected DeleteVisitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView cancelButton, TextView okButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
  }
}
