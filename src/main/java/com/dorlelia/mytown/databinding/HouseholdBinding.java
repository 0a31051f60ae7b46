/*
 * Declares the views and variables of a household row binding: a container, four text views and a
 * divider, plus an Applicant model and a selected flag. Concrete subclasses set the model and flag
 * through the abstract setters.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class HouseholdBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.TextView fifthText;
    @NonNull
    public final android.widget.TextView firstText;
    @NonNull
    public final android.widget.TextView fourthText;
    @NonNull
    public final android.widget.TextView secondText;
    @NonNull
    public final android.view.View thirdDivider;
    // variables
    @Nullable
    protected com.veldadex.mytown.cloud.model.Applicant mModel;
    protected boolean mSelected;

    /**
     * The views arrive in the order container, fifthText, firstText, fourthText, secondText,
     * thirdDivider and are stored as given. Four of them are TextViews, so callers must keep this
     * order, because a swap still compiles.
     */
    protected HouseholdBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout container
        , android.widget.TextView fifthText
        , android.widget.TextView firstText
        , android.widget.TextView fourthText
        , android.widget.TextView secondText
        , android.view.View thirdDivider
        ) {
        // localFieldCount is forwarded unchanged and sizes the observable slots a subclass may
        // register.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.fifthText = fifthText;
        this.firstText = firstText;
        this.fourthText = fourthText;
        this.secondText = secondText;
        this.thirdDivider = thirdDivider;
    }
    public abstract void setModel(@Nullable com.veldadex.mytown.cloud.model.Applicant Model);

    public abstract void setSelected(boolean selected);

}
