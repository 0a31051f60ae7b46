/*
 * Abstract binding that holds an Option model for subclasses and requires them to supply setModel.
 * The int passed up is the observed-field count.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.veldadex.mytown.cloud.model.Option;

public abstract class CloudItemBaseBinding extends ViewDataBinding {
    protected Option model;

    protected CloudItemBaseBinding(Object bindingComponent, View object, int watcher) {
        super(bindingComponent, object, watcher);
    }

    public abstract void setModel(Option model);
}
