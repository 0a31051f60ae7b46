package com.dorlelia.mytown.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the terms screen's button, title and WebView. All three are set once by the subclass
 * constructor.
 */
public abstract class TermsBaseBinding extends ViewDataBinding {

    public final TextView button;

    public final TextView titleText;

    public final WebView webView;

    protected TermsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView button, TextView titleText, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.titleText = titleText;
        this.webView = webView;
    }

}
