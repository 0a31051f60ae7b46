package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the name and phone form: the submit text (errorTv) is enabled only while the first name,
 * the last name and the phone are all non-empty. Dirty bits: 0x1 firstName, 0x2 phone,
 * 0x4 lastName, 0x8 full rebind.
 */
public class LayoutApplicantHouseholdBinding extends NameInputBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // All six views are found by their binding tags; slot 0 is the root.
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;

    public LayoutApplicantHouseholdBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutApplicantHouseholdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[6]
            );
        this.firstNameEt.setTag(null);
        this.lastNameEt.setTag(null);
        this.inputLayout.setTag(null);
        this.errorTv.setTag(null);
        this.hintTv.setTag(null);
        this.phoneEt.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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
    public void setFirstName(java.lang.String FirstName) {
        this.firstName = FirstName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setPhone(java.lang.String Phone) {
        this.phone = Phone;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setLastName(java.lang.String LastName) {
        this.lastName = LastName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // A null value counts as empty.
            boolean complete = firstName != null && !firstName.isEmpty()
                    && lastName != null && !lastName.isEmpty()
                    && phone != null && !phone.isEmpty();
            this.errorTv.setEnabled(complete);
        }
    }
    // dirty flag; 0x1L: firstName, 0x2L: phone, 0x4L: lastName, 0x8L: rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
