/*
 * Exposes one TextView to subclasses. The constructor stores it and passes the observable-slot
 * count through to ViewDataBinding.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView textView;

    protected SingleTextBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView textView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

}
