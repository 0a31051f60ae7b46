package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds only the okay button; no other view of the layout is exposed as a field.
 */
public abstract class RequestVisitBaseBinding extends ViewDataBinding {

    public final TextView okayButton;

    protected RequestVisitBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView okayButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.okayButton = okayButton;
    }

}
