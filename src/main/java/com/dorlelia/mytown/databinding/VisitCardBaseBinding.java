/*
 * Base binding for a visit card layout. It exposes a background view, a container, title text,
 * close and arrow icons, a button layout and five guidelines as public fields. It declares an
 * ObservableBoolean handler and a Visit profile as variables, set through abstract setters.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.veldadex.mytown.cloud.model.Visit;

public abstract class VisitCardBaseBinding extends ViewDataBinding {
    // views
    public final View backgroundView;
    public final FrameLayout container;
    public final TextView titleText;
    public final ImageView closeIcon;
    public final ImageView arrowIcon;
    public final LinearLayout buttonLayout;
    public final Guideline topGuideline;
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    public final Guideline bottomGuideline;
    public final Guideline guideline;
    // variables
    protected androidx.databinding.ObservableBoolean handler;
    protected Visit profile;

    /**
     * Parameter order differs from field order, with the background view first and four guidelines
     * before the container, so a subclass must follow this list.
     */
    protected VisitCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View backgroundView
        , Guideline topGuideline
        , Guideline startGuideline
        , Guideline endGuideline
        , Guideline bottomGuideline
        , FrameLayout container
        , ImageView closeIcon
        , LinearLayout buttonLayout
        , ImageView arrowIcon
        , TextView cardHouseholdTitleText
        , Guideline guideline
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.topGuideline = topGuideline;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.bottomGuideline = bottomGuideline;
        this.container = container;
        this.closeIcon = closeIcon;
        this.buttonLayout = buttonLayout;
        this.arrowIcon = arrowIcon;
        // The cardHouseholdTitleText argument is stored as titleText.
        this.titleText = cardHouseholdTitleText;
        this.guideline = guideline;
    }
    public abstract void setHandler(androidx.databinding.ObservableBoolean Handler);
    public abstract void setProfile(Visit Profile);
}
