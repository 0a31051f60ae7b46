/*
 * Exposes the town-setting layout's views as final fields: the root, a background, three buttons
 * with their labels, a divider text, a limit input with its caption, and a character count. It
 * also keeps the limit as an observable string. A subclass passes the views in and implements
 * setLimit so the input and the count follow that string.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TownSettingBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final View background;

  public final android.widget.Button cancelButton;

  public final TextView cancelButtonText;

  public final TextView limitCountText;

  public final android.widget.Button deleteButton;

  public final TextView dividerText;

  public final EditText limitInput;

  public final TextView limitText;

  public final android.widget.Button okayButton;

  public final TextView okayText;

  /**
   * Observable text for the limit input. The subclass listens to it, so a change to its value
   * refreshes both the input and the count.
   */
  protected androidx.databinding.ObservableField<String> mLimit;

  protected TownSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, View background, android.widget.Button cancelButton,
      TextView cancelButtonText, TextView limitCountText, android.widget.Button deleteButton,
      TextView dividerText, EditText limitInput, TextView limitText, android.widget.Button okayButton,
      TextView okayText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.background = background;
    this.cancelButton = cancelButton;
    this.cancelButtonText = cancelButtonText;
    this.limitCountText = limitCountText;
    this.deleteButton = deleteButton;
    this.dividerText = dividerText;
    this.limitInput = limitInput;
    this.limitText = limitText;
    this.okayButton = okayButton;
    this.okayText = okayText;
  }

  public abstract void setLimit(androidx.databinding.ObservableField<String> limit);
}
