/*
 * Binds a dialog layout made of a title, an edit field and cancel and okay buttons, with no bound
 * expressions. The constructor finds the four views by id, passes them to the parent and marks the
 * binding dirty. Its rebind only clears the single dirty bit, so hasPendingBindings turns false
 * after the first executeBindings and stays false, since no field is observed.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlelia.mytown.R;

public class DialogRcodeBindingImpl extends EditTextFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rcode_title_tv, 1);
        sViewsWithIds.put(R.id.rcode_edittext, 2);
        sViewsWithIds.put(R.id.rcode_cancel_btn, 3);
        sViewsWithIds.put(R.id.rcode_okay_btn, 4);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public DialogRcodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root layout at 0 plus the four views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogRcodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives slots 3, 2, 4 and 1 (cancel button, edit field, okay button, title)
        // in this order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit this binding uses.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
