/*
 * Base binding for a delete confirmation layout. Its title, message, two body texts and cancel and
 * okay buttons are all text views, and a Key2 model variable is set through setTextModel.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.veldadex.mytown.cloud.model.Key2;

public abstract class DeleteSoftkeyBaseBinding extends ViewDataBinding {
    // views
    public final TextView cancelButton;
    public final TextView messageText;
    public final TextView okayButton;
    public final TextView titleText;
    public final TextView firstText;
    public final TextView secondText;
    // variables
    protected Key2 mModel;

    protected DeleteSoftkeyBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView cancelButton
        , TextView messageText
        , TextView okayButton
        , TextView titleText
        , TextView firstText
        , TextView secondText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.messageText = messageText;
        this.okayButton = okayButton;
        this.titleText = titleText;
        this.firstText = firstText;
        this.secondText = secondText;
    }
    public abstract void setTextModel(Key2 TextModel);

}
