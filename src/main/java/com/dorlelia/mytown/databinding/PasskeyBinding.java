package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlelia.mytown.R;

/**
 * Binds the passkey layout, which has no variables. The constructor resolves the root and four
 * TextViews and hands the TextViews to the base class. Each pass only clears the flag, so the
 * texts come from the layout or from callers.
 */
public class PasskeyBinding extends AbstractPasskeyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps the layout ids to binding-array indices 1 to 4; index 0 is reserved for the root.
        sViewsWithIds.put(R.id.passkey_title_tv, 1);
        sViewsWithIds.put(R.id.passkey_tv1, 2);
        sViewsWithIds.put(R.id.passkey_tv2, 3);
        sViewsWithIds.put(R.id.passkey_okay_btn, 4);
    }
    private final LinearLayout mRootLayout;

    public PasskeyBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots in the array: the root at 0 and the four mapped views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PasskeyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields. Indices 4, 1, 2 and 3 become okayBtn, titleTv, tv1 and tv2,
        // following the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Sets the single flag and schedules a pass, so hasPendingBindings stays true until
        // executeBindings clears it.
        invalidateAll();
    }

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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
