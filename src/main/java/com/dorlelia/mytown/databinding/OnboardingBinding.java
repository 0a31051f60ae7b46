/*
 * Holds final references to two TextViews, a ViewPager and four plain Views of a layout. Each is
 * assigned once by the subclass constructor, so callers can reach them without view lookups.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class OnboardingBinding extends ViewDataBinding {
  public final TextView primaryTv;

  public final TextView secondaryTv;

  public final ViewPager pager;

  /**
   * The four Views are typed only as View, so callers get the base View API and need a cast for
   * anything more specific.
   */
  public final View firstView;

  public final View secondView;

  public final View thirdView;

  public final View fourthView;

  protected OnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView primaryTv, TextView secondaryTv, ViewPager pager, View firstView, View secondView,
      View thirdView, View fourthView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryTv = primaryTv;
    this.secondaryTv = secondaryTv;
    this.pager = pager;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.fourthView = fourthView;
  }
}
