/*
 * Binds the contacts layout to ContactsBinding without any data expressions: it finds eleven views
 * by id, hands them to the parent, and its rebind pass only clears the dirty mask. Construction
 * runs mapBindings, then the private constructor, then invalidateAll, which schedules the first
 * rebind; until that pass runs, hasPendingBindings reports true.
 */
package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dorlelia.mytown.R;

public class ContactsBindingImpl extends ContactsBinding {
  private static final IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 is left for the root layout, which
   * is why mapBindings is asked for 12 entries.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.contacts_title_line, 1);
    sViewsWithIds.put(R.id.contacts_title_tv, 2);
    sViewsWithIds.put(R.id.contacts_back_btn, 3);
    sViewsWithIds.put(R.id.contacts_back_btn_tocuh_frame, 4);
    sViewsWithIds.put(R.id.contacts_input_name_layout, 5);
    sViewsWithIds.put(R.id.contacts_name_tv, 6);
    sViewsWithIds.put(R.id.contacts_et, 7);
    sViewsWithIds.put(R.id.contacts_list_line, 8);
    sViewsWithIds.put(R.id.contacts_list_view, 9);
    sViewsWithIds.put(R.id.contact_loading_layout, 10);
    sViewsWithIds.put(R.id.contact_loading_icon, 11);
  }

  private final ConstraintLayout rootLayout;

  /**
   * Starts at -1 so every bit is set, and invalidateAll in the constructor replaces it with 1; the
   * mask is only ever compared with zero.
   */
  private long mDirtyFlags = -1l;

  public ContactsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ContactsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are passed in the parent's parameter order, not slot order: slot 11, the loading
    // icon id, goes first as loadingIcon, and slot 1, the title line id, goes tenth as titleLine.
    // A local field count of 0 means no object is observed.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[11]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.ImageView) bindings[3]
        , (android.view.View) bindings[4]
        , (android.widget.EditText) bindings[7]
        , (android.widget.LinearLayout) bindings[5]
        , (android.view.View) bindings[8]
        , (android.widget.ListView) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
