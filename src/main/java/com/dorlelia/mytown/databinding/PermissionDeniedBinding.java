/*
 * Holds the views of the permission-denied screen: title text and line, a text block inside a
 * linear layout, two text lines about the always and always-plus-precise choices, a button text
 * and two guidelines. The constructor stores each one after the base binding sets up the root.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

public abstract class PermissionDeniedBinding extends androidx.databinding.ViewDataBinding {
    public final TextView alwaysAndPreciseTv;
    public final TextView alwaysTv;
    public final TextView btnTv;
    /**
     * Guidelines take part in the layout only, so they are kept here without text.
     */
    public final Guideline imgGuide;
    public final View titleLine;
    public final TextView titleTv;
    public final TextView tv;
    public final TextView tv1;
    public final TextView tv2;
    public final Guideline tvGuide;
    public final LinearLayout tvLayout;

    protected PermissionDeniedBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      TextView alwaysAndPreciseTv, TextView alwaysTv, TextView btnTv, Guideline imgGuide,
                                      View titleLine, TextView titleTv, TextView tv, TextView tv1,
                                      TextView tv2, Guideline tvGuide, LinearLayout tvLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alwaysAndPreciseTv = alwaysAndPreciseTv;
        this.alwaysTv = alwaysTv;
        this.btnTv = btnTv;
        this.imgGuide = imgGuide;
        this.titleLine = titleLine;
        this.titleTv = titleTv;
        this.tv = tv;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvGuide = tvGuide;
        this.tvLayout = tvLayout;
    }
}
