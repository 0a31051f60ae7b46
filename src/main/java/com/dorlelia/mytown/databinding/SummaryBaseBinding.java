package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a label, a value and an action text, each set once by the subclass constructor. There are
 * no variables to bind.
 */
public abstract class SummaryBaseBinding extends ViewDataBinding {

    public final TextView labelText;

    public final TextView valueText;

    public final TextView actionText;

    protected SummaryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView labelText, TextView valueText, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.valueText = valueText;
        this.actionText = actionText;
    }

}
