/*
 * Fills a delete confirmation dialog's message from one string. setText stores the string and sets
 * bit 0x1; executeBindings formats it into a string resource and writes the result to the value
 * view. Bit 0x2 is the full-refresh bit that invalidateAll sets. The title, cancel and okay views
 * are only located and passed to the base class.
 */
package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorlelia.mytown.R;

public class DialogDeleteVisitCardBinding extends TextDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(com.dorlelia.mytown.R.id.dialog_delete_visit_card_title_tv, 2);
    sViewsWithIds.put(com.dorlelia.mytown.R.id.dialog_delete_visit_card_cancel_btn, 3);
    sViewsWithIds.put(com.dorlelia.mytown.R.id.dialog_delete_visit_card_okay_btn, 4);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public DialogDeleteVisitCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DialogDeleteVisitCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 2, 3 and 4 come from the static map. Slot 1 holds the bound message view, found
    // through its tag, which is cleared right after.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.valueView.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
  public void setText(@Nullable String Text) {
    this.mText = Text;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // 32 is the property id reported to listeners for the text value.
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String Text = mText;
    java.lang.String androidRStringDialogVisitCardDeleteContentMText = null;

    // Mask 0x3 covers both the text bit and the full-refresh bit. Example: after setText("A") the
    // bits are 0x1, so the resource is formatted with "A" and shown. A null text is passed to
    // getString unchanged.
    if ((dirtyFlags & 0x3L) != 0) {
      androidRStringDialogVisitCardDeleteContentMText = valueView.getResources().getString(R.string.dialog_visit_card_delete_content
          , Text);
    }

    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.valueView, androidRStringDialogVisitCardDeleteContentMText);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): text
      flag 1 (0x2L): null
    flag mapping end*/
}
