package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.veldadex.mytown.cloud.model.Option;

/**
 * Views of a softkey dialog plus the Option it shows. Every view field is final and is set once by
 * the subclass constructor.
 */
public abstract class SoftkeyDialogBaseBinding extends ViewDataBinding {

    public final TextView cancelButton;

    public final TextView titleText;

    public final TextView okayButton;

    public final TextView textOne;

    public final TextView textTwo;

    public final TextView textThree;


    /**
     * Stays null until setSoftkey is called; the subclass must cope with a null value.
     */
    protected Option mSoftkey;

    protected SoftkeyDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView cancelButton, TextView titleText, TextView okayButton, TextView textOne,
        TextView textTwo, TextView textThree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.titleText = titleText;
        this.okayButton = okayButton;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }

    public abstract void setSoftkey(Option item);
}
