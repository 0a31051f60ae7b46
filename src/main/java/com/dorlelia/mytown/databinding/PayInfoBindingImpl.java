/*
 * Binds the payment information layout to PayInfoBinding with no data expressions: twenty-three
 * views are found by id and passed to the parent, and each rebind pass only clears the dirty mask.
 * Construction maps the views, sets the root tag, then calls invalidateAll so a first, empty
 * rebind is scheduled.
 */
package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dorlelia.mytown.R;

public class PayInfoBindingImpl extends PayInfoBinding {
  private static final IncludedLayouts sIncludes = null;

  /**
   * Gives each view id its slot in the bindings array, from 1 to 23; slot 0 is the root layout, so
   * mapBindings is asked for 24 entries. Row 1 takes layout 5, title 6 and content 7, and each
   * later row adds 3 to all three.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.pay_info_title_line, 1);
    sViewsWithIds.put(R.id.pay_info_title_tv, 2);
    sViewsWithIds.put(R.id.payinfo_main_tv, 3);
    sViewsWithIds.put(R.id.payinfo_main_tv_line, 4);
    sViewsWithIds.put(R.id.payinfo_layout1, 5);
    sViewsWithIds.put(R.id.payinfo_title1, 6);
    sViewsWithIds.put(R.id.payinfo_content1, 7);
    sViewsWithIds.put(R.id.payinfo_layout2, 8);
    sViewsWithIds.put(R.id.payinfo_title2, 9);
    sViewsWithIds.put(R.id.payinfo_content2, 10);
    sViewsWithIds.put(R.id.payinfo_layout3, 11);
    sViewsWithIds.put(R.id.payinfo_title3, 12);
    sViewsWithIds.put(R.id.payinfo_content3, 13);
    sViewsWithIds.put(R.id.payinfo_layout4, 14);
    sViewsWithIds.put(R.id.payinfo_title4, 15);
    sViewsWithIds.put(R.id.payinfo_content4, 16);
    sViewsWithIds.put(R.id.payinfo_sub_tv, 17);
    sViewsWithIds.put(R.id.payinfo_btn, 18);
    sViewsWithIds.put(R.id.payinfo_terms, 19);
    sViewsWithIds.put(R.id.payinfo_faqs, 20);
    sViewsWithIds.put(R.id.payinfo_talk, 21);
    sViewsWithIds.put(R.id.payinfo_bottom_line, 22);
    sViewsWithIds.put(R.id.pay_info_company_tv, 23);
  }

  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1l;

  public PayInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }

  private PayInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are reordered into the parent's parameter order: slot 23, the company text id,
    // comes first, the four contents are slots 7, 10, 13 and 16, the four layouts slots 5, 8, 11
    // and 14, and the four titles slots 6, 9, 12 and 15, which are the last four arguments.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[23]
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[22]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[20]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[4]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[15]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's own tag is cleared after mapping, then setRootTag records this binding on the
    // root view.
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
        // Bit 1 is the only bit used; it keeps hasPendingBindings true until executeBindings
        // resets the mask to 0.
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
