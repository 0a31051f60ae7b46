/*
 * Holds fourteen views of a household status layout for a concrete subclass to supply. It declares
 * no variables and no binding logic of its own, so it only stores the views it is given.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HouseholdStatusBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView actionText;
    @NonNull
    public final android.widget.LinearLayout actionLayout;
    @NonNull
    public final android.widget.TextView badgeText;
    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final android.widget.LinearLayout detailLayout;
    @NonNull
    public final android.widget.TextView firstText;
    @NonNull
    public final android.widget.TextView footerText;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final android.widget.TextView nameView;
    @NonNull
    public final android.widget.TextView secondText;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.TextView thirdText;

    /**
     * Parameter order differs from field order. firstText precedes detailLayout, dividerView comes
     * after secondText, and guideline comes last. Ten parameters are TextViews, so a swapped
     * argument compiles and stores a view in the wrong field; callers must follow this list, not
     * the field declarations.
     */
    protected HouseholdStatusBaseBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView actionText
        , android.widget.LinearLayout actionLayout
        , android.widget.TextView badgeText
        , android.widget.TextView countText
        , android.widget.TextView firstText
        , android.widget.LinearLayout detailLayout
        , android.widget.TextView footerText
        , android.widget.TextView hintText
        , android.widget.TextView nameView
        , android.widget.TextView secondText
        , android.view.View dividerView
        , android.widget.TextView statusText
        , android.widget.TextView thirdText
        , androidx.constraintlayout.widget.Guideline guideline
        ) {
        // localFieldCount passes straight to ViewDataBinding and sets how many observable slots a
        // subclass can register.
        super(bindingComponent, root, localFieldCount);
        this.actionText = actionText;
        this.actionLayout = actionLayout;
        this.badgeText = badgeText;
        this.countText = countText;
        this.dividerView = dividerView;
        this.detailLayout = detailLayout;
        this.firstText = firstText;
        this.footerText = footerText;
        this.guideline = guideline;
        this.hintText = hintText;
        this.nameView = nameView;
        this.secondText = secondText;
        this.statusText = statusText;
        this.thirdText = thirdText;
    }
}
