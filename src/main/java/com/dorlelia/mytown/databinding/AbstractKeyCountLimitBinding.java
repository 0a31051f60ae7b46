/*
 * Base binding for the key-count-limit dialog that exposes title, message, sub-message and action
 * text views as final fields. It declares no bound variables, so a subclass only supplies the
 * views, and the root comes from ViewDataBinding.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractKeyCountLimitBinding extends ViewDataBinding {
    public final TextView titleTv;
    public final TextView messageTv;
    public final TextView messageSubTv;
    public final TextView actionTv;

    protected AbstractKeyCountLimitBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleTv
            , TextView messageTv
            , TextView messageSubTv
            , TextView actionTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTv = titleTv;
        this.messageTv = messageTv;
        this.messageSubTv = messageSubTv;
        this.actionTv = actionTv;
    }

}
