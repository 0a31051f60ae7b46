/*
 * Holds the okay button of the unsupported-visit dialog, stored once the base binding has set up
 * the root view.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class DialogVisitUnsupportBinding extends androidx.databinding.ViewDataBinding {
    public final TextView okayBtn;

    protected DialogVisitUnsupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          TextView okayBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.okayBtn = okayBtn;
    }
}
