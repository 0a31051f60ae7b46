/*
 * Abstract binding that exposes five views of an image-and-text layout as public final fields. The
 * constructor stores them by position, so the fourth view argument becomes subtitleText and the
 * fifth captionText, whatever the parameter names say.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBaseBinding extends ViewDataBinding {
    public final TextView titleText;
    public final ImageView iconImage;
    public final View dividerView;
    public final TextView subtitleText;
    public final TextView captionText;

    protected ImageTextBaseBinding(Object bindingComponent, View localFieldId, int watcher, TextView titleView, ImageView imageView, View view, TextView subtitleView, TextView subtitle) {
        super(bindingComponent, localFieldId, watcher);
        this.titleText = titleView;
        this.iconImage = imageView;
        this.dividerView = view;
        this.subtitleText = subtitleView;
        this.captionText = subtitle;
    }
}
