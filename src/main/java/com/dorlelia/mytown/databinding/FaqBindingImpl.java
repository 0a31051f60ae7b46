/*
 * Binds the FAQ layout to ExpandableListBinding with no data expressions: it finds three views by
 * id, passes them to the parent, and its rebind pass only clears the dirty mask.
 */
package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.dorlelia.mytown.R;

public class FaqBindingImpl extends ExpandableListBinding {
  private static final IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 3 hold the title, expandable list and button ids; slot 0 is the root, hence the
   * count of 4 given to mapBindings.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.faq_title_tv, 1);
    sViewsWithIds.put(R.id.faq_listview, 2);
    sViewsWithIds.put(R.id.faq_btn, 3);
  }

  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1l;

  public FaqBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FaqBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Views go to the parent in reverse slot order: the faq_btn view first, then the
    // ExpandableListView, then the title text view.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[3]
        , (android.widget.ExpandableListView) bindings[2]
        , (android.widget.TextView) bindings[1]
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
    // Setting bit 1 keeps hasPendingBindings true until executeBindings resets the mask to 0.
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
