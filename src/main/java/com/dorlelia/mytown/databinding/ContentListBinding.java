/*
 * Stores final references to a title TextView, a ListView and a second TextView. A subclass
 * constructor passes them in once after the base binding is initialized, so callers reach these
 * views without lookups.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ContentListBinding extends ViewDataBinding {
  public final TextView titleTv;

  public final ListView listView;

  public final TextView emptyTv;

  protected ContentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTv, ListView listView, TextView emptyTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTv = titleTv;
    this.listView = listView;
    this.emptyTv = emptyTv;
  }
}
