/*
 * Abstract binding base that exposes a header text, an expandable list and a footer text of a
 * layout as final fields set once in the constructor; it binds no data itself.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ExpandableListBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  @NonNull
  public final ExpandableListView listView;

  @NonNull
  public final TextView footerText;

  protected ExpandableListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, ExpandableListView listView, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.listView = listView;
    this.footerText = footerText;
  }
}
