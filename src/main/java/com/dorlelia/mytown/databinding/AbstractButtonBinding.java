/*
 * Base binding for a layout that exposes a single button. Subclasses map the inflated views and
 * hand that button to the constructor, which keeps it for direct access.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractButtonBinding extends ViewDataBinding {
    public final Button actionButton;

    protected AbstractButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button actionButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }

}
