/*
 * Binds the key-count-limit dialog, which declares no variables. The constructor maps the root and
 * four text views by id, passes the text views to AbstractKeyCountLimitBinding and requests a
 * first pass. executeBindings only resets the dirty flags, so a pass leaves the views as they were
 * inflated.
 */
package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlelia.mytown.R;

public class DialogKeyCountLimitBinding extends AbstractKeyCountLimitBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_key_count_limit_title_tv, 1);
        sViewsWithIds.put(R.id.dialog_key_count_limit_message_tv, 2);
        sViewsWithIds.put(R.id.dialog_key_count_limit_message_sub_tv, 3);
        sViewsWithIds.put(R.id.dialog_key_count_limit_button, 4);
    }
    // views
    private final LinearLayout rootLayout;

    public DialogKeyCountLimitBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and the four id-bearing views at 1 to 4, as listed in the id
        // table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogKeyCountLimitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root is the only view cleared of its binding tag, because no other view carries an
        // expression.
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }

    /**
     * Replaces the flags with the single 'all' bit and schedules a pass, which does nothing but
     * clear that bit again.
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
