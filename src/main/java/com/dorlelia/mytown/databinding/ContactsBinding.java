/*
 * Holds typed references to the views of a contacts screen: a back button with its touch frame, a
 * title and title line, a name input row, a list with its divider, and a loading overlay. The
 * abstract class only stores what its constructor receives; a subclass looks the views up and
 * passes them in, and callers then reach each view through the public final fields.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ContactsBinding extends ViewDataBinding {
  public final ImageView loadingIcon;

  public final LinearLayout loadingLayout;

  public final ImageView backButton;

  public final View backButtonTouchFrame;

  public final EditText contactsInput;

  public final LinearLayout inputNameLayout;

  public final View listDivider;

  public final ListView listView;

  public final TextView nameText;

  public final View titleLine;

  public final TextView titleText;

  /**
   * Arguments are assigned to fields one to one in the order listed, so a caller must pass the
   * views in exactly this order or a view lands in the wrong field.
   */
  protected ContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView loadingIcon, LinearLayout loadingLayout, ImageView backButton,
      View backButtonTouchFrame, EditText contactsInput, LinearLayout inputNameLayout,
      View listDivider, ListView listView, TextView nameText, View titleLine, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingIcon = loadingIcon;
    this.loadingLayout = loadingLayout;
    this.backButton = backButton;
    this.backButtonTouchFrame = backButtonTouchFrame;
    this.contactsInput = contactsInput;
    this.inputNameLayout = inputNameLayout;
    this.listDivider = listDivider;
    this.listView = listView;
    this.nameText = nameText;
    this.titleLine = titleLine;
    this.titleText = titleText;
  }
}
