/*
 * Binds the Bluetooth-permission dialog layout, which has no variables or binding expressions. The
 * constructor maps the root and the two button views, hands the buttons to
 * AbstractDialogTwoButtonBinding and marks the binding dirty. executeBindings then only consumes
 * the dirty flags, so a pass sets nothing on the views.
 */
package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlelia.mytown.R;

public class DialogBluetoothPermissionBinding extends AbstractDialogTwoButtonBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_bluetooth_permission_cancel_btn, 1);
        sViewsWithIds.put(R.id.dialog_bluetooth_permission_okay_btn, 2);
    }
    // views
    private final LinearLayout rootLayout;

    public DialogBluetoothPermissionBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, and the cancel and okay buttons at 1 and 2, matching the id
        // table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogBluetoothPermissionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root is the only view whose binding tag is cleared, since no other view carries an
        // expression.
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }

    /**
     * Sets the single 'all' bit. With no variables, its only effect is that hasPendingBindings
     * reports true until the next pass.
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
