package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the GPS dialog. The subclass passes them in the order cancel, okay, message.
 */
public abstract class GpsDialogBaseBinding extends ViewDataBinding {

    public final TextView cancelButton;

    public final TextView okayButton;

    public final TextView messageText;

    protected GpsDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView cancelButton, TextView okayButton, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.okayButton = okayButton;
        this.messageText = messageText;
    }

}
