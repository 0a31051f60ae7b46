package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the detail screen's views, each set once by the subclass constructor. container is a
 * LinearLayout and the rest are TextViews; there are no variables to bind.
 */
public abstract class DetailBaseBinding extends ViewDataBinding {

    public final TextView labelText;

    public final TextView valueText;

    public final LinearLayout container;

    public final TextView titleText;

    public final TextView subText;

    public final TextView actionText;

    protected DetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView labelText, TextView valueText, LinearLayout container, TextView titleText,
        TextView subText, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.valueText = valueText;
        this.container = container;
        this.titleText = titleText;
        this.subText = subText;
        this.actionText = actionText;
    }

}
