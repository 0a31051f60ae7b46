/*
 * Base class for a soft key layout. It holds the title bar, back and delete controls, status and
 * card views, error layouts for the subscribed and unsubscribed states, action button texts and a
 * loading overlay, plus a bindable Key2 model. The constructor stores each view argument in a
 * final field, and subclasses implement setModel to apply the model.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.veldadex.mytown.cloud.model.Key2;

public abstract class SoftkeyBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final View backBtnTouchFrame;

  @NonNull
  public final View btnLayout;

  @NonNull
  public final TextView cancelBtnTv;

  @NonNull
  public final ImageView cardImg;

  @NonNull
  public final LinearLayout cardTextLayout;

  @NonNull
  public final View deleteBtnTouchFrame;

  @NonNull
  public final TextView deleteBtnTv;

  @NonNull
  public final TextView expiredTv;

  @NonNull
  public final TextView extendBtnTv;

  /**
   * Filled from the constructor's paymentStatusTv argument, so the view passed in that position is
   * reached through this field.
   */
  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final TextView registerInfoTv;

  @NonNull
  public final TextView subscribeEnableDateTv;

  @NonNull
  public final LinearLayout subscribedErrorLayout;

  @NonNull
  public final TextView subscribedErrorTv1;

  @NonNull
  public final TextView subscribedErrorTv2;

  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout unsubscribedErrorLayout;

  @NonNull
  public final TextView unsubscribedErrorTv1;

  @NonNull
  public final TextView unsubscribedErrorTv2;

  /**
   * Stays null until a subclass's setModel assigns it; null is also an accepted value.
   */
  @Bindable
  protected Key2 model;

  /**
   * A subclass must pass its views in exactly this order. paymentStatusTv sits between extendBtnTv
   * and registerInfoTv and is stored as descriptionTv, while every other argument keeps its own
   * name.
   */
  protected SoftkeyBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView loadingIcon, FrameLayout loadingLayout, TextView statusTv, ImageView backBtn,
      View backBtnTouchFrame, View btnLayout, TextView cancelBtnTv, ImageView cardImg,
      LinearLayout cardTextLayout, View deleteBtnTouchFrame, TextView deleteBtnTv,
      TextView expiredTv, TextView extendBtnTv, TextView paymentStatusTv, TextView registerInfoTv,
      TextView subscribeEnableDateTv, LinearLayout subscribedErrorLayout,
      TextView subscribedErrorTv1, TextView subscribedErrorTv2, View titleLine, TextView titleTv,
      LinearLayout unsubscribedErrorLayout, TextView unsubscribedErrorTv1,
      TextView unsubscribedErrorTv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingIcon = loadingIcon;
    this.loadingLayout = loadingLayout;
    this.statusTv = statusTv;
    this.backBtn = backBtn;
    this.backBtnTouchFrame = backBtnTouchFrame;
    this.btnLayout = btnLayout;
    this.cancelBtnTv = cancelBtnTv;
    this.cardImg = cardImg;
    this.cardTextLayout = cardTextLayout;
    this.deleteBtnTouchFrame = deleteBtnTouchFrame;
    this.deleteBtnTv = deleteBtnTv;
    this.expiredTv = expiredTv;
    this.extendBtnTv = extendBtnTv;
    this.descriptionTv = paymentStatusTv;
    this.registerInfoTv = registerInfoTv;
    this.subscribeEnableDateTv = subscribeEnableDateTv;
    this.subscribedErrorLayout = subscribedErrorLayout;
    this.subscribedErrorTv1 = subscribedErrorTv1;
    this.subscribedErrorTv2 = subscribedErrorTv2;
    this.titleLine = titleLine;
    this.titleTv = titleTv;
    this.unsubscribedErrorLayout = unsubscribedErrorLayout;
    this.unsubscribedErrorTv1 = unsubscribedErrorTv1;
    this.unsubscribedErrorTv2 = unsubscribedErrorTv2;
  }

  public abstract void setModel(@Nullable Key2 model);
}
