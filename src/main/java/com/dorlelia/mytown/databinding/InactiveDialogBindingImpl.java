/*
 * Connects the inactive dialog layout to its binding. Three ids fill slots 1 to 3, slot 0 is the
 * root, and the constructor passes the three text views to SummaryBaseBinding in the order okay
 * button, title, text before marking itself dirty. Nothing is watched or bound, so executeBindings
 * only clears the dirty flag.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;

import com.dorlelia.mytown.R;

public class InactiveDialogBindingImpl extends SummaryBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow table order: 1 title, 2 text, 3 okay button.
        sViewsWithIds.put(R.id.inactive_title_tv, 1);
        sViewsWithIds.put(R.id.inactive_tv, 2);
        sViewsWithIds.put(R.id.inactive_okay_btn, 3);
    }

    // views
    private final android.widget.LinearLayout rootLayout;

    public InactiveDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: root plus the three views from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private InactiveDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order 3, 1, 2 matches the base constructor's parameters, not the table; local field
        // count 0 means no watched objects.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 1 and schedules the first rebind.
        markDirty();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view depends on data, so the pass only resets what hasPendingBindings checks.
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
