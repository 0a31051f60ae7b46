/*
 * Base binding for a dialog layout that exposes only its okay button, a text view, and forwards
 * the rest to ViewDataBinding.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogBaseBinding extends ViewDataBinding {
    // views
    public final TextView okayButton;

    protected DialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView okayButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.okayButton = okayButton;
    }
}
