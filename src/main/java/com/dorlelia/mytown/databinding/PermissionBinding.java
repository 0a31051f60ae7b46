package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlelia.mytown.R;

/**
 * Has no binding expressions: executeBindings only clears the flag, and no field is observed.
 */
public class PermissionBinding extends PermissionBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 8 are filled by these ids, and slot 0 is the root, which is why mapBindings
        // gets a count of 9.
        sViewsWithIds.put(R.id.permission_title_line, 1);
        sViewsWithIds.put(R.id.permission_title_tv, 2);
        sViewsWithIds.put(R.id.permission_tv_guide, 3);
        sViewsWithIds.put(R.id.permission_tv, 4);
        sViewsWithIds.put(R.id.permission_sub_tv, 5);
        sViewsWithIds.put(R.id.permission_always_tv, 6);
        sViewsWithIds.put(R.id.permission_img_guide, 7);
        sViewsWithIds.put(R.id.permission_btn, 8);
    }

    private final ConstraintLayout root;

    private long dirtyFlags = -1;

    public PermissionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PermissionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match its slot in sViewsWithIds; for example, permission_btn is slot 8
        // and becomes permissionButton. A wrong slot either throws a ClassCastException or
        // silently binds the wrong view.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (Guideline) bindings[7]
            , (TextView) bindings[5]
            , (View) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (Guideline) bindings[3]
            );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        markDirty();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void markDirty() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        markDirty();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
