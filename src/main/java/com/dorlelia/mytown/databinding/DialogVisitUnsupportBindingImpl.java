/*
 * Connects the unsupported-visit dialog layout to its binding. The one id in the table fills slot
 * 1, slot 0 is the root, and the constructor hands the okay button to the base class and marks
 * itself dirty. Nothing is watched or bound, so a rebind just clears the flag.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;

import com.dorlelia.mytown.R;

public class DialogVisitUnsupportBindingImpl extends DialogVisitUnsupportBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is the okay button; slot 0 is left for the root layout.
        sViewsWithIds.put(R.id.dialog_visit_unsupport_okay_btn, 1);
    }

    // views
    private final android.widget.LinearLayout rootLayout;

    public DialogVisitUnsupportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: root and okay button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DialogVisitUnsupportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observed objects, so onFieldChange never has a slot to report.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing the value, since no view reads a variable.
        return true;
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
