/*
 * Connects the update dialog layout to its binding. Six ids map to slots 1 to 6, slot 0 is the
 * root, and the constructor hands the views to DetailBaseBinding in slot order 4, 6, 3, 5, 1, 2
 * before marking itself dirty. Nothing is watched or bound, so executeBindings only clears the
 * flag and hasPendingBindings reports whether that rebind has run.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;

import com.dorlelia.mytown.R;

public class UpdateDialogBindingImpl extends DetailBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow table order: 1 title, 2 text, 3 button row, 4 later button, 5 now button, 6
        // single update button.
        sViewsWithIds.put(R.id.update_title_tv, 1);
        sViewsWithIds.put(R.id.update_tv1, 2);
        sViewsWithIds.put(R.id.update_btn_select_layout, 3);
        sViewsWithIds.put(R.id.update_after_btn, 4);
        sViewsWithIds.put(R.id.update_now_btn, 5);
        sViewsWithIds.put(R.id.update_btn, 6);
    }

    // views
    private final android.widget.LinearLayout rootLayout;

    public UpdateDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus the six table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private UpdateDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the later button, update button, button row, now button, title and text, in that
        // order; local field count 0 means no watched objects.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[5]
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
