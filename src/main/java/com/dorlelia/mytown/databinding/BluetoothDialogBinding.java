/*
 * Connects the views of a dialog layout (a title, two texts and an okay button) to the view fields
 * declared by DialogTextBinding, with no variables to observe. The public constructor lets
 * mapBindings fill a five-slot array, hands slots 1 to 4 to the parent, keeps slot 0 as the root
 * and then calls invalidateAll. executeBindings only clears the dirty flag, since nothing is
 * bound.
 */
package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlelia.mytown.R;

public class BluetoothDialogBinding extends DialogTextBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root, which
   * is why the array length passed there is 5.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.bluetooth_title_tv, 1);
    sViewsWithIds.put(R.id.bluetooth_tv1, 2);
    sViewsWithIds.put(R.id.bluetooth_tv2, 3);
    sViewsWithIds.put(R.id.bluetooth_okay_btn, 4);
  }

  private final LinearLayout rootLayout;

  public BluetoothDialogBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private BluetoothDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 4, the okay button, comes first in the parent's argument order, ahead of the title and
    // the two texts.
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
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
      return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
