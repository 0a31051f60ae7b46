/*
 * Builds the binding for a LinearLayout-rooted layout: mapBindings gathers six views into an
 * array, slots 1 to 5 go to the WhitelistBinding constructor, and slot 0 stays private as
 * rootLayout. Nothing is bound by expression, so the one dirty bit only tracks whether a rebind
 * requested by invalidateAll has run yet.
 */
package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlelia.mytown.R;

public class WhitelistBindingImpl extends WhitelistBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.whitelist_title_tv, 1);
        sViewsWithIds.put(R.id.whitelist_tv, 2);
        sViewsWithIds.put(R.id.whitelist_btn_layout, 3);
        sViewsWithIds.put(R.id.whitelist_quit_btn, 4);
        // Ids fill slots 1 to 5, with slot 0 for the root, hence the size of 6 given to
        // mapBindings.
        sViewsWithIds.put(R.id.whitelist_allow_btn, 5);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public WhitelistBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WhitelistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: slot 5 first,
        // then 3, 4, 1 and 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it here, so the flag stays
        // set until that pass runs.
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
