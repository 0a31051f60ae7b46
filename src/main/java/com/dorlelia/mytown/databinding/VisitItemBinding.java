/*
 * Holds four text views for one visit row, a title, start, end and host, plus the Visit a subclass
 * assigns through setVisit. The constructor stores the views once the base binding has set up the
 * root.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.TextView;

import com.veldadex.mytown.cloud.model.Visit;

public abstract class VisitItemBinding extends androidx.databinding.ViewDataBinding {
    public final TextView titleTv;
    public final TextView start;
    public final TextView endTv;
    public final TextView hostTv;
    protected Visit mVisit;

    protected VisitItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleTv, TextView startTv, TextView endTv, TextView hostTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTv = titleTv;
        this.start = startTv;
        this.endTv = endTv;
        this.hostTv = hostTv;
    }

    public abstract void setVisit(Visit visit);
}
