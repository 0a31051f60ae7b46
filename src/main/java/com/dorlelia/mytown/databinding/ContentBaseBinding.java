/*
 * Holds the views of a content layout as public final fields, so callers reach its text views,
 * icons, layouts and guidelines without looking them up. The constructor only forwards the
 * component, root and local field count to ViewDataBinding and stores each view it is given; a
 * subclass decides which inflated view goes into which parameter. No variables are declared, so
 * any binding logic lives in a subclass.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ContentBaseBinding extends ViewDataBinding {
    // views
    public final TextView nameText;
    public final TextView phoneText;
    public final TextView addressText;
    public final TextView cityText;
    public final TextView zipText;
    public final TextView dateText;
    public final TextView statusText;
    public final ImageView iconImage;
    public final LinearLayout infoLayout;
    public final TextView labelText;
    public final TextView valueText;
    public final LinearLayout actionLayout;
    public final ImageView actionIcon;
    public final Guideline topGuideline;
    public final View divider;
    public final TextView leftText;
    public final TextView rightText;
    public final Guideline bottomGuideline;

    /**
     * Arguments are stored as given and never checked, so a null view stays null in its field. The
     * parameter order differs from the field declaration order, so a subclass must follow this
     * parameter list, not the field list.
     */
    protected ContentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView nameText
        , TextView phoneText
        , TextView addressText
        , TextView cityText
        , TextView zipText
        , TextView dateText
        , TextView statusText
        , ImageView iconImage
        , LinearLayout infoLayout
        , TextView labelText
        , TextView valueText
        , LinearLayout actionLayout
        , ImageView actionIcon
        , Guideline topGuideline
        , View divider
        , TextView leftText
        , TextView rightText
        , Guideline bottomGuideline
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.cityText = cityText;
        this.zipText = zipText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.iconImage = iconImage;
        this.infoLayout = infoLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.actionLayout = actionLayout;
        this.actionIcon = actionIcon;
        this.topGuideline = topGuideline;
        this.divider = divider;
        this.leftText = leftText;
        this.rightText = rightText;
        this.bottomGuideline = bottomGuideline;
    }
}
