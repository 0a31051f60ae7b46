/*
 * Binds an SMS dialog layout to DetailBinding with no data expressions: six views are found by id
 * and handed to the parent, and each rebind pass only clears the dirty mask.
 */
package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.dorlelia.mytown.R;

public class SmsDialogBindingImpl extends DetailBinding {
  private static final IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 6 hold the title, name, two message texts, cancel and OK ids; slot 0 is the root,
   * so mapBindings is asked for 7 entries.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.sms_title_tv, 1);
    sViewsWithIds.put(R.id.sms_name_tv, 2);
    sViewsWithIds.put(R.id.sms_tv1, 3);
    sViewsWithIds.put(R.id.sms_tv2, 4);
    sViewsWithIds.put(R.id.sms_cancel_btn, 5);
    sViewsWithIds.put(R.id.sms_okay_btn, 6);
  }

  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1l;

  public SmsDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private SmsDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the parent's parameter order, not slot order: cancel button (5), name
    // (2), OK button (6), title (1), then the two message texts (3, 4); changing either order
    // moves a view into the wrong field.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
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
