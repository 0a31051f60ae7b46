/*
 * Base binding for two-button dialog layouts. A subclass takes the cancel and okay views from its
 * mapped bindings and passes them up, and they stay fixed as final fields for the binding's
 * lifetime.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractDialogTwoButtonBinding extends ViewDataBinding {
    public final TextView cancelButton;
    public final TextView okayButton;

    protected AbstractDialogTwoButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView cancelButton
            , TextView okayButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.okayButton = okayButton;
    }

}
