package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * No bound variable here. The title, subtitle, detail and action texts, plus contentLayout, are
 * set on the views directly.
 */
public abstract class ItemInfoBinding extends androidx.databinding.ViewDataBinding {
    public final TextView titleTv;
    public final LinearLayout contentLayout;
    public final TextView subtitleTv;
    public final TextView detailTv;
    public final TextView actionTv;

    protected ItemInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleTv, LinearLayout contentLayout, TextView subtitleTv, TextView detailTv, TextView actionTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTv = titleTv;
        this.contentLayout = contentLayout;
        this.subtitleTv = subtitleTv;
        this.detailTv = detailTv;
        this.actionTv = actionTv;
    }
}
