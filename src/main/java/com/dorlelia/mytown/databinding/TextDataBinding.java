/*
 * Declares four text views and a nullable String variable for a concrete subclass, which
 * implements setText for the mText field.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TextDataBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView dateView;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView valueView;
    // variables
    @Nullable
    protected String mText;

    /**
     * Parameters come as title, subtitle, date, value, all TextViews, so a swapped argument still
     * compiles and callers must keep this order.
     */
    protected TextDataBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView titleView
        , android.widget.TextView subtitleView
        , android.widget.TextView dateView
        , android.widget.TextView valueView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.dateView = dateView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.valueView = valueView;
    }
    public abstract void setText(@Nullable String Text);

}
