/*
 * Connects the agree dialog layout to its binding. The static table maps five view ids to array
 * slots, the constructor fetches the views into that array and passes them to the base class, then
 * marks itself dirty. No variables or observed fields exist, so a rebind only clears the dirty
 * flag, and hasPendingBindings reports whether that has happened yet.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;

import com.dorlelia.mytown.R;

public class AgreeDialogBindingImpl extends AgreeDialogBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id gets a slot from 1 to 5 in the array mapBindings fills; slot 0 is always the
        // root layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.agree_title_tv, 1);
        sViewsWithIds.put(R.id.agree_tv1, 2);
        sViewsWithIds.put(R.id.agree_tv2, 3);
        sViewsWithIds.put(R.id.agree_cancel_btn, 4);
        sViewsWithIds.put(R.id.agree_okay_btn, 5);
    }

    // views
    private final android.widget.LinearLayout rootLayout;

    public AgreeDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five views named in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AgreeDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order: slot 4 is cancel, 5
        // okay, 1 title, 2 and 3 the two text lines. Local field count 0 means nothing is watched.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value is replaced by 1 before
        // the first rebind.
        markDirty();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view depends on data, so the pass only resets the flag that hasPendingBindings
            // checks.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
