package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.veldadex.mytown.cloud.model.Visit;

/**
 * The subclass reads visit on every rebind. No setter is declared here; the subclass's setVisit
 * and setVariable assign it.
 */
public abstract class VisitRequestBinding extends androidx.databinding.ViewDataBinding {
    public final LinearLayout contentLayout;
    public final FrameLayout contentFrame;
    protected Visit visit;

    protected VisitRequestBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentLayout, FrameLayout contentFrame
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.contentFrame = contentFrame;
    }
}
