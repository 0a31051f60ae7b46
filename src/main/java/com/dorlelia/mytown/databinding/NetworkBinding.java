/*
 * Binds the network message layout and passes its okay view, title and two body texts from slots 1
 * to 4 to NetworkBaseBinding, the okay view first. Nothing is bound to data: executeBindings only
 * resets the flags and onFieldChange always returns false. invalidateAll and the constructor both
 * go through markAllDirty, which sets the flag and asks for a pass.
 */
package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlelia.mytown.R;

public class NetworkBinding extends NetworkBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.network_title_tv, 1);
        sViewsWithIds.put(R.id.network_tv1, 2);
        sViewsWithIds.put(R.id.network_tv2, 3);
        sViewsWithIds.put(R.id.network_okay_btn, 4);
    }
    // all bits set until the first binding pass
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mRootLayout;

    public NetworkBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and the four views listed in sViewsWithIds at 1 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NetworkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);

        setRootTag(root);
        markAllDirty();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no bindings to apply, clearing the flag is all a pass does, and it is what lets
            // hasPendingBindings return false afterwards.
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
    public void invalidateAll() {
        markAllDirty();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
