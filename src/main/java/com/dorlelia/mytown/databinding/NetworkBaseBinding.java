/*
 * Base binding for a network message layout with an okay button, a title and two body text views
 * as public fields; the constructor stores the four views in the order given.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class NetworkBaseBinding extends ViewDataBinding {
    // views
    public final TextView okayButton;
    public final TextView titleText;
    public final TextView firstText;
    public final TextView secondText;

    protected NetworkBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView okayButton
        , TextView titleText
        , TextView firstText
        , TextView secondText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.okayButton = okayButton;
        this.titleText = titleText;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
