/*
 * Base binding for a layout made of a divider, a description text view and a WebView. All three
 * are final fields, so screens can load content into the WebView and set the description directly.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractWebViewBinding extends ViewDataBinding {
    public final View divider;
    public final TextView descriptionTv;
    public final WebView contentWebView;

    protected AbstractWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View divider
            , TextView descriptionTv
            , WebView contentWebView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.descriptionTv = descriptionTv;
        this.contentWebView = contentWebView;
    }

}
