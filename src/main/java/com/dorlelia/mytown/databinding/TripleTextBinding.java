package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds three TextViews passed in by a subclass. The int given to ViewDataBinding is its number of
 * observed slots.
 */
public abstract class TripleTextBinding extends ViewDataBinding {
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    /**
     * Argument order matters: label ends up in thirdText.
     */
    protected TripleTextBinding(Object bindingComponent, View localFieldId, int watcher, TextView firstView, TextView secondView, TextView label) {
        super(bindingComponent, localFieldId, watcher);
        this.firstText = firstView;
        this.secondText = secondView;
        this.thirdText = label;
    }
}
