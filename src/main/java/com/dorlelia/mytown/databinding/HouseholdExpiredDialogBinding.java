/*
 * Binds a dialog layout whose LinearLayout root holds one okay text view, passed to
 * DialogBaseBinding from slot 1. With no variables and no observed fields, a pass has nothing to
 * set and only clears the flags. onFieldChange always returns false, so no observed-field change
 * can trigger a rebind.
 */
package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlelia.mytown.R;

public class HouseholdExpiredDialogBinding extends DialogBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_visit_household_expired_okay_btn, 1);
    }
    // all bits set until the first binding pass
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mRootLayout;

    public HouseholdExpiredDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots are mapped: the root at index 0 and the okay view at index 1, matching the
        // single entry in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HouseholdExpiredDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);

        setRootTag(root);
        // Marking dirty as the last constructor step keeps hasPendingBindings true until the
        // scheduled pass has run.
        markAllDirty();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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

    public void markAllDirty() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
