/*
 * Binds the third intro page, which declares no variables. The constructor maps the root plus a
 * guideline and three text views by id, hands the four views to GuidelineTextBinding and marks the
 * binding dirty. executeBindings only clears the flags, so nothing on the views changes during a
 * pass.
 */
package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlelia.mytown.R;

public class IntroPage3Binding extends GuidelineTextBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.intro3_tv_guide, 1);
        sViewsWithIds.put(R.id.intro3_tv, 2);
        sViewsWithIds.put(R.id.intro3_sub_tv, 3);
        sViewsWithIds.put(R.id.intro3_btn, 4);
    }
    // views
    private final ConstraintLayout rootLayout;

    public IntroPage3Binding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and the id-bearing views at 1 to 4, taken from the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IntroPage3Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root has its binding tag cleared, as it is the one view without an id entry.
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }

    /**
     * Replaces the flags with the 'all' bit so hasPendingBindings reports true until the next
     * pass.
     */
    public void markDirty() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        super.requestRebind();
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
