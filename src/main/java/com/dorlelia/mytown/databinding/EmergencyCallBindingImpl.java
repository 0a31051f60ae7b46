/*
 * Builds the binding for that layout: mapBindings gathers seventeen views from the root into an
 * array, and the constructor passes them by slot to the EmergencyCallBinding constructor. No
 * variables or expressions are bound, so the dirty flag only records that a rebind was requested,
 * and executeBindings just clears it.
 */
package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlelia.mytown.R;

public class EmergencyCallBindingImpl extends EmergencyCallBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to one array slot from 1 to 16; slot 0 is the root view, which is why
        // mapBindings is asked for 17 slots.
        sViewsWithIds.put(R.id.emergency_title_line, 1);
        sViewsWithIds.put(R.id.emergency_title_tv, 2);
        sViewsWithIds.put(R.id.emergency_content_before, 3);
        sViewsWithIds.put(R.id.emergency_eng_tv, 4);
        sViewsWithIds.put(R.id.emergency_tv, 5);
        sViewsWithIds.put(R.id.emergency_sub_tv, 6);
        sViewsWithIds.put(R.id.emergency_content_calling, 7);
        sViewsWithIds.put(R.id.emergency_calling_tv, 8);
        sViewsWithIds.put(R.id.emergency_loading_icon, 9);
        sViewsWithIds.put(R.id.emergency_content_after, 10);
        sViewsWithIds.put(R.id.emergency_called_time_tv, 11);
        sViewsWithIds.put(R.id.emergency_called_tv, 12);
        sViewsWithIds.put(R.id.emergency_called_sub_tv, 13);
        sViewsWithIds.put(R.id.emergency_btn_layout, 14);
        sViewsWithIds.put(R.id.emergency_cancel_btn, 15);
        sViewsWithIds.put(R.id.emergency_call_btn, 16);
    }

    public EmergencyCallBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private EmergencyCallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parameter order, not slot order: slot 14 becomes btnLayout, 16
        // callBtn, 3 contentBefore, 7 contentCalling, 10 contentAfter and 9 loadingIcon, matching
        // the ids registered above.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the layout tag on the root after mapping; setRootTag then attaches this binding
        // to the root view.
        this.root.setTag(null);
        setRootTag(root);
        // Sets the one dirty bit, so the first scheduled rebind runs executeBindings.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0 and nothing is registered, so there is never a change to
        // react to.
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
