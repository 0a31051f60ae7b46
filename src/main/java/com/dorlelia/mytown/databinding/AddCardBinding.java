/*
 * Binds a layout made of a ConstraintLayout root holding one button. The button goes to
 * AbstractButtonBinding and the root stays here. With no variables and no observed fields, a
 * binding pass only clears the dirty flags, so hasPendingBindings reports work just until that
 * first pass.
 */
package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlelia.mytown.R;

public class AddCardBinding extends AbstractButtonBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The id lookup puts the button in slot 1 of the array that mapBindings fills; slot 0 is
        // the root, which is why mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.visit_add_card, 1);
    }
    // all bits set until the first binding pass
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout mRootLayout;

    public AddCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AddCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);

        setRootTag(root);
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
        // Returns false for every change because nothing was registered; the local field count
        // passed to super is 0.
        return false;
    }
}
