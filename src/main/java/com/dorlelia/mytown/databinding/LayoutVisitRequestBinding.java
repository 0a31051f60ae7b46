package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlelia.mytown.R;

/**
 * Binds the visit request screen: the request button (titleView) shows from step 1, the date
 * step, on and is disabled while loading; the loading row (listLayout) shows while loading.
 * Dirty bits: 0x1 loading, 0x2 step, 0x4 full rebind.
 */
public class LayoutVisitRequestBinding extends ExpandableBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1, 3 and 4 are found by their binding tags; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.visit_request_fragment_container, 2);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public LayoutVisitRequestBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutVisitRequestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.titleView.setTag(null);
        this.listLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setLoading(boolean Loading) {
        this.mExpanded = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setStep(int Step) {
        this.mIndex = Step;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = mExpanded;
        int step = mIndex;
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleView.setVisibility(step != 0 ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.titleView.setEnabled(!loading);
            this.listLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag; 0x1L: loading, 0x2L: step, 0x4L: rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
