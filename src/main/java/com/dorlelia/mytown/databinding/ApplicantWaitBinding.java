/*
 * Binds an applicant list row. The observed Applicant in slot 0 is formatted into one text line,
 * and the root, icon, text and detail button are passed to ModelItemBinding. setModel registers
 * the applicant and sets bit 0x1, markDirty sets bit 0x2, and an applicant change with field id 0
 * also sets 0x1. requestRebind then schedules executeBindings, which snapshots and clears the bits
 * and rewrites the text whenever either bit is set.
 */
package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlelia.mytown.R;

public class ApplicantWaitBinding extends ModelItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 come from view ids. Slot 1, the formatted text view, is not in this map, so
        // mapBindings locates it through its binding tag.
        sViewsWithIds.put(R.id.applicant_wait_ic, 2);
        sViewsWithIds.put(R.id.applicant_wait_tv, 3);
        sViewsWithIds.put(R.id.applicant_detail_btn, 4);
    }
    // views
    @NonNull
    private final android.widget.TextView mHouseholdText;

    public ApplicantWaitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ApplicantWaitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, and setModel's updateRegistration(0, ...) uses
        // that one slot.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.root.setTag(null);
        this.mHouseholdText = (android.widget.TextView) bindings[1];
        this.mHouseholdText.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2 and schedules the first pass.
        markDirty();
    }
    private boolean onModelFieldChanged(
        com.veldadex.mytown.cloud.model.Applicant modelChanged, int id) {
        // Only field id 0 marks the row dirty. Any other id returns false and leaves the flags
        // unchanged.
        switch (id) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives mid-pass sets
        // fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String androidxDatabindingIncludedMModelPhone = null;
        com.veldadex.mytown.cloud.model.Applicant model = mModel;
        java.lang.String androidxDatabindingIncludedMModelPhoneModelEmailModelName = null;
        java.lang.String androidxDatabindingIncludedMModelEmail = null;
        java.lang.String androidxDatabindingIncludedMModelName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // getTownName, getBuilding and getRoom fill household_format's three arguments in
                // that order. With a null model all three stay null, and the string is still
                // formatted with them.
                if (model != null) {
                    // read model.phone
                    androidxDatabindingIncludedMModelPhone = model.getBuilding();
                    // read model.email
                    androidxDatabindingIncludedMModelEmail = model.getRoom();
                    // read model.name
                    androidxDatabindingIncludedMModelName = model.getTownName();
                }

                // read @string/household_format(model.name, model.phone, model.email)
                androidxDatabindingIncludedMModelPhoneModelEmailModelName = mHouseholdText.getResources().getString(R.string.household_format, androidxDatabindingIncludedMModelName, androidxDatabindingIncludedMModelPhone, androidxDatabindingIncludedMModelEmail);
        }
        // Uses the same 0x3 mask as the computation above, so the text is only written when it was
        // just recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mHouseholdText, androidxDatabindingIncludedMModelPhoneModelEmailModelName);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(@Nullable com.veldadex.mytown.cloud.model.Applicant Model) {
        // Points slot 0 at the new applicant so its field changes reach onModelFieldChanged, then
        // stores it and sets 0x1.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 2, then schedules a pass.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void markDirty() {
        synchronized(this) {
            // Assigns rather than ORs. Because 0x2 lies inside the 0x3 mask, the next pass
            // rewrites the text whatever other bits were pending.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, so each handled change is cast to an
                // Applicant.
                return onModelFieldChanged((com.veldadex.mytown.cloud.model.Applicant) object, fieldId);
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
