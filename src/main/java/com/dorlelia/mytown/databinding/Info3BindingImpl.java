/*
 * Binds an info layout that has no binding expressions. It maps the root and five child views into
 * a six-slot array, passes the image and four texts to the superclass in slot order, and keeps the
 * root. The rebind bookkeeping stays, but executeBindings only clears the dirty flags.
 */
package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorlelia.mytown.R;

public class Info3BindingImpl extends Info3ContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info3_img, 1);
        sViewsWithIds.put(R.id.info3_tv1, 2);
        sViewsWithIds.put(R.id.info3_tv2, 3);
        sViewsWithIds.put(R.id.info3_tv3, 4);
        sViewsWithIds.put(R.id.info3_tv4, 5);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public Info3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the root, found by its tag, and 1 to 5 are the image and the texts,
        // found by the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private Info3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        markAllDirty();
    }

    public void markAllDirty() {
        synchronized(this) {
            // Replaces the all-ones initial flags with just rebind-all, so hasPendingBindings is
            // true until the first pass.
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observables are registered, since the local field count is 0, so no change is
        // reported here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag; 0x1L: rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
