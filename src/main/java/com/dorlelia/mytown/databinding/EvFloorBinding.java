/*
 * Shows one elevator's state (door icon, count label, floor text, a floor title and a direction
 * arrow) from the Elevator held in the parent's mProfile. setProfile stores the model, registers a
 * listener on it under local id 0 and marks bit 0x1, and onFieldChange marks the same bit when the
 * whole object changes. invalidateAll marks 0x2. executeBindings recomputes every view whenever
 * either bit is set, so there is a single group and no partial update.
 */
package com.dorlelia.mytown.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlelia.mytown.R;
import com.veldadex.mytown.cloud.model.Elevator;

public class EvFloorBinding extends ProfileBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Only bits 0x1 (profile) and 0x2 (invalidateAll) are stored here; higher bits are set on the
   * local copy in executeBindings to record branches.
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.ev_icon_guide, 6);
    sViewsWithIds.put(R.id.floor_layout, 7);
    sViewsWithIds.put(R.id.ev_direction_guide, 8);
  }

  private final ConstraintLayout mRoot;
  private final ImageView mDoorIcon;
  private final TextView mCountLabel;
  private final TextView mFloorLabel;
  private final TextView mFloorTitle;
  private final ImageView mDirectionIcon;

  public EvFloorBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private EvFloorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Field count 1 matches the single registration, local id 0, used for the profile; the two
    // guidelines and the floor layout go to the parent.
    super(bindingComponent, root, 1
        , (Guideline) bindings[8]
        , (Guideline) bindings[6]
        , (LinearLayout) bindings[7]
        );
    this.mRoot = (ConstraintLayout) bindings[0];
    this.mRoot.setTag(null);
    this.mDoorIcon = (ImageView) bindings[1];
    this.mDoorIcon.setTag(null);
    this.mCountLabel = (TextView) bindings[2];
    this.mCountLabel.setTag(null);
    this.mFloorLabel = (TextView) bindings[3];
    this.mFloorLabel.setTag(null);
    this.mFloorTitle = (TextView) bindings[4];
    this.mFloorTitle.setTag(null);
    this.mDirectionIcon = (ImageView) bindings[5];
    this.mDirectionIcon.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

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
  public void setProfile(Elevator Profile) {
    // Registering before storing routes later change events from this elevator to
    // onElevatorChange; passing a new profile moves the listener to that object.
    updateRegistration(0, Profile);
    this.mProfile = Profile;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // After marking 0x1, listeners of this binding are told the property changed, and a rebind is
    // scheduled.
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onElevatorChange((Elevator) object, fieldId);
    }
    return false;
  }
  // field id 0 means the whole object changed
  private boolean onElevatorChange(Elevator ElevatorObj, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // A null profile falls back to false flags, label 0 and a null floor, so the door shows closed
    // and both the floor title and the arrow are GONE.
    Elevator profile = mProfile;
    boolean showDirection = true;
    String profileFloor = null;
    int directionVisibility = 0;
    long profileFlags = dirtyFlags & 0x3L;
    boolean profileMovingUp;
    int floorTitleVisibility;
    Drawable directionDrawable;
    Drawable doorDrawable;
    String labelText;
    if (profileFlags != 0L) {
      boolean profileAutoRunUnknown;
      boolean profileIsOpen;
      int profileLabel;
      if (profile != null) {
        profileFloor = profile.getFloor();
        profileAutoRunUnknown = profile.isAutoRunUnknown();
        profileMovingUp = profile.isMovingUp();
        profileIsOpen = profile.isOpen();
        profileLabel = profile.getLabel();
      } else {
        profileAutoRunUnknown = false;
        profileMovingUp = false;
        profileIsOpen = false;
        profileLabel = 0;
      }
      if (profileFlags != 0L) {
        dirtyFlags |= profileAutoRunUnknown ? 512L : 256L;
      }
      if ((dirtyFlags & 0x3L) != 0L) {
        if (profileMovingUp) {
          dirtyFlags = dirtyFlags | 0x20L | 0x800L;
        } else {
          dirtyFlags = dirtyFlags | 0x10L | 0x400L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0L) {
        dirtyFlags |= profileIsOpen ? 8L : 4L;
      }
      // The floor string is wrapped by ev_floor_format; with no profile, null is passed as the
      // argument.
      profileFloor = mFloorLabel.getResources().getString(R.string.ev_floor_format, profileFloor);
      floorTitleVisibility = profileAutoRunUnknown ? View.VISIBLE : View.GONE;
      directionDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mDirectionIcon.getContext(), profileMovingUp ? R.drawable.ic_ev_up : R.drawable.ic_ev_down);
      doorDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mDoorIcon.getContext(), profileIsOpen ? R.drawable.ic_ev_open : R.drawable.ic_ev_close);
      labelText = mCountLabel.getResources().getString(R.string.ev_label, Integer.valueOf(profileLabel));
    } else {
      labelText = null;
      directionDrawable = null;
      doorDrawable = null;
      floorTitleVisibility = 0;
      profileMovingUp = false;
    }
    // isMovingDown is read only when the not-moving-up branch bit 0x400 was set, so a car moving
    // up never queries it.
    boolean profileMovingDown = (dirtyFlags & 0x400L) != 0L && profile != null ? profile.isMovingDown() : false;
    long directionFlags = dirtyFlags & 0x3L;
    if (directionFlags != 0L) {
      // The arrow shows if the car moves up or down: moving up keeps showDirection true with the
      // up icon; otherwise it follows isMovingDown, and if that is false too the arrow is GONE.
      if (!profileMovingUp) {
        showDirection = profileMovingDown;
      }
      if (directionFlags != 0L) {
        dirtyFlags |= showDirection ? 128L : 64L;
      }
      directionVisibility = showDirection ? View.VISIBLE : View.GONE;
    }
    // All six views are set together because every value above depends on the same two bits.
    if ((dirtyFlags & 0x3L) != 0L) {
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(mDoorIcon, doorDrawable);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(mCountLabel, labelText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(mFloorLabel, profileFloor);
      mFloorTitle.setVisibility(floorTitleVisibility);
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(mDirectionIcon, directionDrawable);
      mDirectionIcon.setVisibility(directionVisibility);
    }
  }
}
