/*
 * Connects the permission-denied layout to its binding. The static table maps eleven view ids to
 * slots 1 to 11, mapBindings fills a twelve-slot array with slot 0 as the root, and the
 * constructor passes the views on in the base class's parameter order. No variables or watched
 * objects exist, so the constructor's markDirty schedules one rebind that only clears the flag,
 * and hasPendingBindings turns false after it.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;

import com.dorlelia.mytown.R;

public class PermissionDeniedBindingImpl extends PermissionDeniedBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots run in table order: 1 title line, 2 title, 3 text guide, 4 text layout, 5 to 7 the
        // text lines, 8 and 9 the always texts, 10 image guide, 11 button text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.permission_denied_title_line, 1);
        sViewsWithIds.put(R.id.permission_denied_title_tv, 2);
        sViewsWithIds.put(R.id.permission_denied_tv_guide, 3);
        sViewsWithIds.put(R.id.permission_denied_tv_layout, 4);
        sViewsWithIds.put(R.id.permission_denied_tv, 5);
        sViewsWithIds.put(R.id.permission_denied_tv1, 6);
        sViewsWithIds.put(R.id.permission_denied_tv2, 7);
        sViewsWithIds.put(R.id.permission_denied_always_tv, 8);
        sViewsWithIds.put(R.id.permission_denied_always_and_precise_tv, 9);
        sViewsWithIds.put(R.id.permission_denied_img_guide, 10);
        sViewsWithIds.put(R.id.permission_denied_btn_tv, 11);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PermissionDeniedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root at 0 plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private PermissionDeniedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor, so slot 9 comes first as the always-and-precise text
        // and slot 4 last as the text layout; local field count 0 means nothing is watched.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[11]
                , (androidx.constraintlayout.widget.Guideline) bindings[10]
                , (android.view.View) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
        );
        // The root is only kept to clear its tag; setRootTag then records this binding on the root
        // view.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value becomes 1 before the first
        // rebind.
        markDirty();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
