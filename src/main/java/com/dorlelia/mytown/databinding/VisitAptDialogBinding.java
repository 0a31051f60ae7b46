/*
 * Binds a dialog with a ListView and cancel and okay buttons, located by id and handed to
 * ContentListBinding. No variables are declared, so markDirty sets one bit and executeBindings
 * only clears it.
 */
package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlelia.mytown.R;

public class VisitAptDialogBinding extends ContentListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 3, and the root takes slot 0, giving the four-slot array in the
        // public constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_visit_apt_listview, 1);
        sViewsWithIds.put(R.id.dialog_visit_apt_cancel_btn, 2);
        sViewsWithIds.put(R.id.dialog_visit_apt_okay_btn, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public VisitAptDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VisitAptDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is cancel button (slot 2), list (slot 1), okay button (slot 3).
        // Both buttons are TextViews, so swapping them compiles but stores each in the other's
        // field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ListView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first pass, which has nothing to bind and only clears the bit.
        markDirty();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions, a pass only zeroes the flags.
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

    public void markDirty() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable slots exist, so every field change is ignored.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
