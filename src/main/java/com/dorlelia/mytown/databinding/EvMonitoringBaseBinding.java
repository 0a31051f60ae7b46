package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the EV monitoring screen. divider is typed as a plain View, so any view type fits
 * there.
 */
public abstract class EvMonitoringBaseBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final TextView messageText;

    public final ListView list;

    public final View divider;


    /**
     * All three flags are false until their setters run, and the subclass reads them only in
     * executeBindings.
     */
    protected boolean mExpired;

    protected boolean mActive;

    protected boolean mReady;

    protected EvMonitoringBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container, TextView messageText, ListView list, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.messageText = messageText;
        this.list = list;
        this.divider = divider;
    }

    public abstract void setExpired(boolean item);

    public abstract void setActive(boolean item);

    public abstract void setReady(boolean item);
}
