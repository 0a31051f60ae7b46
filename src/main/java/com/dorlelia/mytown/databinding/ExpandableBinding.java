/*
 * Holds the title, container, list layout and divider views of an expandable section, with
 * expanded and index values for a subclass to bind; setLoading and setStep are left for each
 * subclass to implement.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ExpandableBinding extends ViewDataBinding {
  public final TextView titleView;

  public final FrameLayout container;

  public final LinearLayout listLayout;

  public final View divider;

  protected boolean mExpanded;

  protected int mIndex;

  protected ExpandableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, FrameLayout container, LinearLayout listLayout, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.container = container;
    this.listLayout = listLayout;
    this.divider = divider;
  }

  public abstract void setLoading(boolean loading);

  public abstract void setStep(int step);
}
