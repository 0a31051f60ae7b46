/*
 * Builds the binding for a ConstraintLayout-rooted layout: mapBindings gathers ten views into an
 * array, slots 1 to 9 go to the PermissionRevokeBinding constructor, and slot 0 stays private as
 * rootLayout. No expressions are bound, so the single dirty bit set by invalidateAll only marks a
 * pending rebind, which executeBindings clears.
 */
package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlelia.mytown.R;

public class PermissionRevokeBindingImpl extends PermissionRevokeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 1 to 9 and slot 0 is the root, which gives the array size of 10 used
        // below.
        sViewsWithIds.put(R.id.permission_revoke_title_line, 1);
        sViewsWithIds.put(R.id.permission_revoke_title_tv, 2);
        sViewsWithIds.put(R.id.permission_revoke_tv_guide, 3);
        sViewsWithIds.put(R.id.permission_revoke_tv, 4);
        sViewsWithIds.put(R.id.permission_revoke_sub_tv1, 5);
        sViewsWithIds.put(R.id.permission_revoke_sub_tv2_under_r, 6);
        sViewsWithIds.put(R.id.permission_revoke_sub_tv2_above_r, 7);
        sViewsWithIds.put(R.id.permission_revoke_img_guide, 8);
        sViewsWithIds.put(R.id.permission_revoke_btn_tv, 9);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PermissionRevokeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PermissionRevokeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are handed over in parameter order, for example slot 9 to btnTv, 8 to imgGuide and
        // 3 to tvGuide, matching the ids above.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag is cleared after mapping, before setRootTag attaches this binding
        // to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero from the constructor's invalidateAll until the first executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 means nothing is observed, so no change can dirty the binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
