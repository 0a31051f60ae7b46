package com.dorlelia.mytown.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The terms screen: title, body, the agree button and the web view with the terms page. No
 * variables are bound.
 */
public abstract class LayoutTermsBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView bodyText;

  public final TextView agreeButton;

  public final WebView webView;

  protected LayoutTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView bodyText, TextView agreeButton, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.agreeButton = agreeButton;
    this.webView = webView;
  }
}
