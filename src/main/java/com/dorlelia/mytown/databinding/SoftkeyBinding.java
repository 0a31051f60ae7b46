/*
 * Shows a Key2 model's alias in the status text of a soft key layout and maps the layout's other
 * views onto the base class fields. setModel, or setVariable with id 20, stores the model,
 * registers it for change events and sets bit 0x1; invalidateAll sets bit 0x2. executeBindings
 * reads the alias when either bit is set and writes it to the status view. A change reported by
 * the registered model sets bit 0x1 again.
 */
package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veldadex.mytown.cloud.model.Key2;

public class SoftkeyBinding extends SoftkeyBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 2 to 24 come from this map. Slot 1 is the status text, found through its binding tag,
   * and slot 0 is the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(com.dorlelia.mytown.R.id.softkey_title_line, 2);
    sViewsWithIds.put(com.dorlelia.mytown.R.id.softkey_title_tv, 3);
    sViewsWithIds.put(com.dorlelia.mytown.R.id.softkey_back_btn, 4);
    sViewsWithIds.put(com.dorlelia.mytown.R.id.softkey_back_btn_touch_frame, 5);
    sViewsWithIds.put(com.dorlelia.mytown.R.id.softkey_delete_btn_tv, 6);
    sViewsWithIds.put(com.dorlelia.mytown.R.id.softkey_delete_btn_touch_frame, 7);
    sViewsWithIds.put(com.dorlelia.mytown.R.id.softkey_payment_status_tv, 8);
    sViewsWithIds.put(com.dorlelia.mytown.R.id.softkey_expired_tv, 9);
    sViewsWithIds.put(com.dorlelia.mytown.R.id.softkey_card_img, 10);
    sViewsWithIds.put(com.dorlelia.mytown.R.id.softkey_card_text_layout, 11);
    sViewsWithIds.put(com.dorlelia.mytown.R.id.softkey_register_info_tv, 12);
    sViewsWithIds.put(com.dorlelia.mytown.R.id.softkey_subscribed_error_layout, 13);
    sViewsWithIds.put(com.dorlelia.mytown.R.id.softkey_subscribed_error_tv1, 14);
    sViewsWithIds.put(com.dorlelia.mytown.R.id.softkey_subscribed_error_tv2, 15);
    sViewsWithIds.put(com.dorlelia.mytown.R.id.softkey_unsubscribed_error_layout, 16);
    sViewsWithIds.put(com.dorlelia.mytown.R.id.softkey_unsubscribed_error_tv1, 17);
    sViewsWithIds.put(com.dorlelia.mytown.R.id.softkey_unsubscribed_error_tv2, 18);
    sViewsWithIds.put(com.dorlelia.mytown.R.id.softkey_btn_layout, 19);
    sViewsWithIds.put(com.dorlelia.mytown.R.id.softkey_subscribe_enable_date_tv, 20);
    sViewsWithIds.put(com.dorlelia.mytown.R.id.softkey_extend_btn_tv, 21);
    sViewsWithIds.put(com.dorlelia.mytown.R.id.softkey_cancel_btn_tv, 22);
    sViewsWithIds.put(com.dorlelia.mytown.R.id.key_loading_layout, 23);
    sViewsWithIds.put(com.dorlelia.mytown.R.id.key_loading_icon, 24);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public SoftkeyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  private SoftkeyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 gives the single observable slot that setModel uses. The view
    // arguments follow the base constructor's order, not slot order: slot 24, the loading icon,
    // comes first.
    super(bindingComponent, root, 1
        , (ImageView) bindings[24]
        , (FrameLayout) bindings[23]
        , (TextView) bindings[1]
        , (ImageView) bindings[4]
        , (View) bindings[5]
        , (View) bindings[19]
        , (TextView) bindings[22]
        , (ImageView) bindings[10]
        , (LinearLayout) bindings[11]
        , (View) bindings[7]
        , (TextView) bindings[6]
        , (TextView) bindings[9]
        , (TextView) bindings[21]
        , (TextView) bindings[8]
        , (TextView) bindings[12]
        , (TextView) bindings[20]
        , (LinearLayout) bindings[13]
        , (TextView) bindings[14]
        , (TextView) bindings[15]
        , (View) bindings[2]
        , (TextView) bindings[3]
        , (LinearLayout) bindings[16]
        , (TextView) bindings[17]
        , (TextView) bindings[18]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // The status view is the only child view holding a bound value, so it is the only one whose
    // tag is cleared besides the root's.
    this.statusTv.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 falls inside the mask 0x3 that executeBindings tests, so a full refresh rewrites the
        // status text even when the model is unchanged.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // 20 is the variable id for model, the same id used in setModel.
    if (20 == variableId) {
      setModel((Key2) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0, the model, is the only slot ever registered.
    switch (localFieldId) {
      case 0 :
        return onModelChanged((Key2) object, fieldId);
    }
    return false;
  }
  private boolean onModelChanged(Key2 ModelObj, int fieldId) {
    // field id 0 stands for any property of the observed model
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  @Override
  public void setModel(@Nullable Key2 Model) {
    // Registering before storing moves change observation to the new object; a null model only
    // drops the old registration.
    updateRegistration(0, Model);
    this.model = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing the bits under the lock keeps any bits set by a concurrent setModel for
    // the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String statusTv = null;
    Key2 Model = model;
    java.lang.String ModelAlias = null;

    if ((dirtyFlags & 0x3L) != 0) {

      // A null model leaves the alias null, so the status text is set to null.
      if (Model != null) {
        // read Model.alias
        ModelAlias = Model.getAlias();
      }
    }
    statusTv = ModelAlias;

    // Example: setModel(k) sets 0x1; since 0x1 & 0x3 is 1, the status view gets k's alias. With no
    // bits set, the view is left alone.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.statusTv, statusTv);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): null
    flag mapping end*/
}
