/*
 * Binds a contact search layout under a LinearLayout root: a search row with a label and an
 * EditText, a divider line and a RecyclerView list, all handed to AbstractSearchListBinding. It
 * has no variables and watches no fields, so a pass only clears the dirty flags. onFieldChange
 * returns false for every change.
 */
package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlelia.mytown.R;

public class VisitContactBinding extends AbstractSearchListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.visit_contact_search_layout, 1);
        sViewsWithIds.put(R.id.visit_contact_search_tv, 2);
        sViewsWithIds.put(R.id.visit_contact_search_et, 3);
        sViewsWithIds.put(R.id.visit_contact_line, 4);
        sViewsWithIds.put(R.id.visit_contact_listview, 5);
    }
    // all bits set until the first binding pass
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mRootLayout;

    public VisitContactBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 and the five id-mapped views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VisitContactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: the line from slot 4
        // comes first, then the list from 5, the EditText from 3, the search layout from 1 and the
        // label from 2.
        super(bindingComponent, root, 0
            , (View) bindings[4]
            , (RecyclerView) bindings[5]
            , (EditText) bindings[3]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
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
        return false;
    }
}
