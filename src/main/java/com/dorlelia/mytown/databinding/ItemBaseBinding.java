/*
 * Abstract binding that exposes two text views as public final fields and holds a protected Visit
 * model. Subclasses implement setModel to store and display that model.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.veldadex.mytown.cloud.model.Visit;

public abstract class ItemBaseBinding extends ViewDataBinding {
    public final TextView primaryText;
    public final TextView secondaryText;
    protected Visit model;

    protected ItemBaseBinding(Object bindingComponent, View localFieldId, int watcher, TextView firstView, TextView secondView) {
        super(bindingComponent, localFieldId, watcher);
        this.primaryText = firstView;
        this.secondaryText = secondView;
    }

    public abstract void setModel(Visit model);
}
