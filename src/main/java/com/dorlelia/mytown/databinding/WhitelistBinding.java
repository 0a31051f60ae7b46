package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of dialog_whitelist. No bound variable here: the title, message and both buttons, plus
 * buttonLayout, are set on the views directly.
 */
public abstract class WhitelistBinding extends androidx.databinding.ViewDataBinding {
    public final TextView allowButton;
    public final LinearLayout buttonLayout;
    public final TextView quitButton;
    public final TextView titleText;
    public final TextView messageText;

    protected WhitelistBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView allowButton, LinearLayout buttonLayout, TextView quitButton, TextView titleText, TextView messageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allowButton = allowButton;
        this.buttonLayout = buttonLayout;
        this.quitButton = quitButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }
}
