/*
 * Wires a LinearLayout-rooted layout to DialogApplicantCancelBinding. mapBindings fills a
 * three-slot array from the root: slots 1 and 2 become the two TextView fields, and slot 0 is kept
 * privately as rootLayout. The binding has no variables, so setVariable accepts no id, and
 * executeBindings only clears the single pending flag that invalidateAll sets.
 */
package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlelia.mytown.R;

public class DialogApplicantCancelBindingImpl extends DialogApplicantCancelBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_applicant_cancel_cancel_btn, 1);
        // The ids map to slots 1 and 2 and slot 0 holds the root, hence the array size of 3 passed
        // to mapBindings.
        sViewsWithIds.put(R.id.dialog_applicant_cancel_okay_btn, 2);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public DialogApplicantCancelBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogApplicantCancelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once it has been located; setRootTag then attaches this
        // binding to the root view.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that no variable with this id exists here, for any id.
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
