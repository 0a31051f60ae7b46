/*
 * Shows the alias of a Key2 object in one TextView and refreshes it when that object changes.
 * setElevatorInfo registers the object in observer slot 0, sets dirty bit 0x1 and requests a
 * rebind; onChangeElevatorInfo sets the same bit on change notices. executeBindings takes and
 * clears the bits under the lock. If any bit in 0x3 is set, it writes the alias into valueOne, or
 * null when no object is set.
 */
package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlelia.mytown.R;

public class InactiveSoftkeyBindingImpl extends ElevatorInfoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 2 to 6. Slot 1 has no id entry, so mapBindings finds that view by its
        // layout tag, and slot 0 is the root, giving the size of 7.
        sViewsWithIds.put(R.id.inactive_softkey_title_tv, 2);
        sViewsWithIds.put(R.id.inactive_softkey_tv1, 3);
        sViewsWithIds.put(R.id.inactive_softkey_tv2, 4);
        sViewsWithIds.put(R.id.inactive_softkey_cancel_btn, 5);
        sViewsWithIds.put(R.id.inactive_softkey_okay_btn, 6);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public InactiveSoftkeyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private InactiveSoftkeyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives a single observer slot, used for the Key2 object.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.valueOne.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag; it lies inside the 0x3 mask, so the first pass
                // writes the text even before any object is set.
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
    public void setElevatorInfo(com.veldadex.mytown.cloud.model.Key2 ElevatorInfo) {
        // Registering before storing moves the observer from any previous object to the new one.
        updateRegistration(0, ElevatorInfo);
        this.mElevatorInfo = ElevatorInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeElevatorInfo((com.veldadex.mytown.cloud.model.Key2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeElevatorInfo(com.veldadex.mytown.cloud.model.Key2 ElevatorInfo, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, so the base class rebinds; other ids are
        // ignored.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String elevatorInfoName = null;
        com.veldadex.mytown.cloud.model.Key2 elevatorInfo = mElevatorInfo;

        // For example, an object change alone leaves dirtyFlags at 0x1, and 0x1 & 0x3 is non-zero,
        // so the alias is read again.
        if ((dirtyFlags & 0x3L) != 0) {
                if (elevatorInfo != null) {
                    // read elevatorInfo.name
                    elevatorInfoName = elevatorInfo.getAlias();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueOne, elevatorInfoName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): elevatorInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
