/*
 * Holds five text views of a dialog layout: cancel and okay buttons, a title and two text lines.
 * The constructor lets the base binding set up the root first, then stores the views that the
 * subclass found for it.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class AgreeDialogBinding extends androidx.databinding.ViewDataBinding {
    public final TextView cancelBtn;
    public final TextView okayBtn;
    public final TextView titleTv;
    public final TextView tv1;
    public final TextView tv2;

    protected AgreeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 TextView cancelBtn, TextView okayBtn, TextView titleTv, TextView tv1,
                                 TextView tv2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelBtn = cancelBtn;
        this.okayBtn = okayBtn;
        this.titleTv = titleTv;
        this.tv1 = tv1;
        this.tv2 = tv2;
    }
}
