/*
 * Base binding for a list screen layout. It exposes twenty views as public final fields, among
 * them title, subtitle, value and empty texts, a ListView, two buttons, icons, dividers and a
 * footer. It also declares one Household variable set through setItem. The constructor forwards
 * the component, root and local field count to ViewDataBinding and stores each view as given.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.veldadex.mytown.cloud.model.Household;

public abstract class ListBaseBinding extends ViewDataBinding {
    // views
    public final View divider;
    public final View overlay;
    public final FrameLayout container;
    public final LinearLayout footerLayout;
    public final TextView countText;
    public final ImageView closeIcon;
    public final TextView helperText;
    public final ImageView backIcon;
    public final View footerDivider;
    public final View separator;
    public final TextView footerText;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final Button primaryButton;
    public final TextView emptyText;
    public final TextView nameText;
    public final ListView listView;
    public final Button secondaryButton;
    // variables
    protected Household mItem;

    /**
     * Parameters run in a different order from the field declarations, starting with titleText, so
     * a subclass matching arguments to fields must follow this list.
     */
    protected ListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , View divider
        , ImageView iconImage
        , FrameLayout container
        , TextView subtitleText
        , TextView valueText
        , LinearLayout footerLayout
        , View separator
        , TextView countText
        , ImageView closeIcon
        , View overlay
        , Button primaryButton
        , TextView emptyText
        , TextView emptyTitle
        , ListView listView
        , TextView footerText
        , View footerDivider
        , TextView helperText
        , Button secondaryButton
        , ImageView backIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.divider = divider;
        this.iconImage = iconImage;
        this.container = container;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.footerLayout = footerLayout;
        this.separator = separator;
        this.countText = countText;
        this.closeIcon = closeIcon;
        this.overlay = overlay;
        this.primaryButton = primaryButton;
        this.emptyText = emptyText;
        // The emptyTitle argument fills nameText, so a subclass must pass the view meant for
        // nameText in that position.
        this.nameText = emptyTitle;
        this.listView = listView;
        this.footerText = footerText;
        this.footerDivider = footerDivider;
        this.helperText = helperText;
        this.secondaryButton = secondaryButton;
        this.backIcon = backIcon;
    }
    public abstract void setItem(Household Item);
}
