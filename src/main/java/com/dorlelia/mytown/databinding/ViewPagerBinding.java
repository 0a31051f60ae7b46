/*
 * Declares the views and variables for a layout with three tabs, a container, a divider, a footer
 * and a ViewPager2 page host. The constructor only stores the given views, and concrete bindings
 * implement setLoaded and setPageInfo.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ViewPagerBinding extends ViewDataBinding {
  public final TextView firstTab;
  public final TextView secondTab;
  public final TextView thirdTab;
  public final FrameLayout container;
  public final View divider;
  public final TextView footer;
  public final ViewPager2 pager;
  protected boolean loaded;
  /**
   * Unlike the plain loaded flag, an ObservableBoolean can be watched for changes by the concrete
   * binding.
   */
  protected ObservableBoolean pageInfo;
  protected ViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstTab, TextView secondTab, TextView thirdTab, FrameLayout container, View divider,
      TextView footer, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.thirdTab = thirdTab;
    this.container = container;
    this.divider = divider;
    this.footer = footer;
    this.pager = pager;
  }

  public abstract void setLoaded(boolean loaded);

  public abstract void setPageInfo(ObservableBoolean pageInfo);
}
