/*
 * Abstract base binding for a layout with an image, a title, a divider, a guideline, a container
 * and a ViewPager with left and right text labels. The constructor stores these views as public
 * final fields. The five abstract setters declare the variables a subclass binds: a String, a
 * Household, two ObservableBooleans and an ObservableInt.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.veldadex.mytown.cloud.model.Household;

public abstract class AbstractViewPagerBinding extends ViewDataBinding {
  public final ImageView imageView;
  public final LinearLayout container;
  public final Guideline guideline;
  public final TextView titleTv;
  public final View divider;
  public final ViewPager pager;
  public final TextView leftTv;
  public final TextView rightTv;
  /**
   * The protected fields below are storage for those variables. This class never writes them, so
   * each stays null until a subclass setter assigns it.
   */
  protected java.lang.String mText;
  protected Household mEntity;
  protected androidx.databinding.ObservableBoolean mFirstObservable;
  /**
   * Holds an ObservableInt, which is a single observable integer value.
   */
  protected androidx.databinding.ObservableInt mVisitList;
  protected androidx.databinding.ObservableBoolean mSecondObservable;

  protected AbstractViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LinearLayout container, Guideline guideline, TextView titleTv,
      View divider, ViewPager pager, TextView leftTv, TextView rightTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.container = container;
    this.guideline = guideline;
    this.titleTv = titleTv;
    this.divider = divider;
    this.pager = pager;
    this.leftTv = leftTv;
    this.rightTv = rightTv;
  }

  public abstract void setText(String text);

  public abstract void setEntity(Household entity);

  public abstract void setFirstObservable(androidx.databinding.ObservableBoolean firstObservable);

  public abstract void setVisitList(androidx.databinding.ObservableInt visitList);

  public abstract void setSecondObservable(androidx.databinding.ObservableBoolean secondObservable);
}
