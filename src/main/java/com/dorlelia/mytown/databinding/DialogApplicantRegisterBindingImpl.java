/*
 * Concrete binding for the register-applicant dialog. The constructor maps five views out of the
 * layout, clears the tags and marks everything dirty. setApplicant, or a change reported on the
 * applicant, sets the applicant bit and asks for a rebind. executeBindings takes and resets the
 * flags under the lock, then rewrites the message text from the applicant's town name, building
 * and room.
 */
package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlelia.mytown.R;

/**
 * Binds the applicant to the message text: @string/household_format with the applicant's town
 * name, building and room. Dirty bits: 0x1 applicant, 0x2 full rebind.
 */
public class DialogApplicantRegisterBindingImpl extends DialogApplicantRegisterBinding {

    /**
     * The layout has no included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the message text, found by its binding tag; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // Title, cancel and okay are found by id and go into slots 2 to 4.
        sViewsWithIds.put(R.id.dialog_applicant_register_title_tv, 2);
        sViewsWithIds.put(R.id.dialog_applicant_register_cancel_btn, 3);
        sViewsWithIds.put(R.id.dialog_applicant_register_okay_btn, 4);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public DialogApplicantRegisterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the number of slots: root, message, title, cancel and okay.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogApplicantRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: slot 0 observes the applicant.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.messageText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit, so the first pass fills in the message even before an
        // applicant is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, because the full-rebind bit covers a pending applicant bit
            // anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setApplicant(com.veldadex.mytown.cloud.model.Applicant Applicant) {
        // Ties the applicant to local slot 0, the slot that onFieldChange checks.
        updateRegistration(0, Applicant);
        this.mApplicant = Applicant;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reacts only to slot 0 with field id 0, the data binding id for a change of any property;
        // any other pair returns false and leaves the flags as they are.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.veldadex.mytown.cloud.model.Applicant applicant = mApplicant;
        // The mask 0x3 runs the text update for either an applicant change or a full rebind.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String townName = null;
            java.lang.String building = null;
            java.lang.String room = null;
            // With no applicant, all three values stay null and are still passed to the format
            // string, so the text is set on every dirty pass.
            if (applicant != null) {
                townName = applicant.getTownName();
                building = applicant.getBuilding();
                room = applicant.getRoom();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText,
                    messageText.getResources().getString(R.string.household_format, townName, building, room));
        }
    }
    // dirty flag; 0x1L: applicant, 0x2L: rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
