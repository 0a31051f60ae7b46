/*
 * Binds a how-to layout of fourteen views to the fields of its base class, with no bound values.
 * The static map places the views at slots 1 to 14. The private constructor casts each slot to its
 * view type and passes it on. executeBindings only clears the dirty bit that invalidateAll sets.
 */
package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HowtoBinding extends HouseholdStatusBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * These slot numbers are the indexes read in the private constructor. A view moved to another
   * slot must be changed in both places, or the casts there fail.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(com.dorlelia.mytown.R.id.howto_title_line, 1);
    sViewsWithIds.put(com.dorlelia.mytown.R.id.howto_title_tv, 2);
    sViewsWithIds.put(com.dorlelia.mytown.R.id.howto_tv_guide, 3);
    sViewsWithIds.put(com.dorlelia.mytown.R.id.howto_tv, 4);
    sViewsWithIds.put(com.dorlelia.mytown.R.id.howto_sub_tv, 5);
    sViewsWithIds.put(com.dorlelia.mytown.R.id.howto_a_layout, 6);
    sViewsWithIds.put(com.dorlelia.mytown.R.id.howto_a, 7);
    sViewsWithIds.put(com.dorlelia.mytown.R.id.howto_a_tv, 8);
    sViewsWithIds.put(com.dorlelia.mytown.R.id.howto_a_sub_tv, 9);
    sViewsWithIds.put(com.dorlelia.mytown.R.id.howto_b_layout, 10);
    sViewsWithIds.put(com.dorlelia.mytown.R.id.howto_b, 11);
    sViewsWithIds.put(com.dorlelia.mytown.R.id.howto_b_tv, 12);
    sViewsWithIds.put(com.dorlelia.mytown.R.id.howto_b_sub_tv, 13);
    sViewsWithIds.put(com.dorlelia.mytown.R.id.howto_btn_tv, 14);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public HowtoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private HowtoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base constructor's argument order is not slot order: slot 7 comes first and slot 3, the
    // guideline, comes last. The 0 is the local field count, since nothing is observed.
    super(bindingComponent, root, 0
        , (TextView) bindings[7]
        , (LinearLayout) bindings[6]
        , (TextView) bindings[9]
        , (TextView) bindings[8]
        , (TextView) bindings[11]
        , (LinearLayout) bindings[10]
        , (TextView) bindings[13]
        , (TextView) bindings[12]
        , (TextView) bindings[14]
        , (TextView) bindings[5]
        , (View) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (Guideline) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The root is not passed to the base class; it is only kept here, with its tag cleared.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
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
    // Clearing the bit turns hasPendingBindings false; no view is written.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
