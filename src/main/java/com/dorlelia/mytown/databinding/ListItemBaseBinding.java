/*
 * Abstract binding for a visit row: six views exposed as public final fields, plus a protected
 * Visit model that subclasses fill through setModel.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.veldadex.mytown.cloud.model.Visit;

public abstract class ListItemBaseBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView subtitleText;
    public final FrameLayout contentFrame;
    public final TextView leftText;
    public final TextView centerText;
    public final TextView rightText;
    protected Visit model;

    /**
     * Views are stored in argument order, so the fifth text view becomes centerText and the sixth
     * rightText, whatever the parameter names say. The View argument is the root handed to
     * ViewDataBinding.
     */
    protected ListItemBaseBinding(Object bindingComponent, View localFieldId, int watcher, TextView titleView, TextView secondView, FrameLayout frameLayout, TextView leftView, TextView subTitleView, TextView subtitle) {
        super(bindingComponent, localFieldId, watcher);
        this.titleText = titleView;
        this.subtitleText = secondView;
        this.contentFrame = frameLayout;
        this.leftText = leftView;
        this.centerText = subTitleView;
        this.rightText = subtitle;
    }

    public abstract void setModel(Visit model);
}
