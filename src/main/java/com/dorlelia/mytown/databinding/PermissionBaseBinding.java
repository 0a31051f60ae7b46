package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the permission screen. The class has no variables, so these fields are the only way to
 * reach the views.
 */
public abstract class PermissionBaseBinding extends ViewDataBinding {

    public final TextView alwaysText;

    public final TextView permissionButton;

    /**
     * imageGuide and textGuide are ConstraintLayout Guidelines; they are held here but never
     * changed by a binding.
     */
    public final Guideline imageGuide;

    public final TextView subText;

    public final View titleLine;

    public final TextView titleText;

    public final TextView permissionText;

    public final Guideline textGuide;

    protected PermissionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView alwaysText, TextView permissionButton, Guideline imageGuide, TextView subText,
        View titleLine, TextView titleText, TextView permissionText, Guideline textGuide) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alwaysText = alwaysText;
        this.permissionButton = permissionButton;
        this.imageGuide = imageGuide;
        this.subText = subText;
        this.titleLine = titleLine;
        this.titleText = titleText;
        this.permissionText = permissionText;
        this.textGuide = textGuide;
    }

}
