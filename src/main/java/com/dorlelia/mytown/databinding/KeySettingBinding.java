/*
 * Binds a key setting row under a ConstraintLayout root and shows the alias of a Key2 resident in
 * the superclass's dateTv. setResident stores mResident, watches it in local field slot 0 and sets
 * dirty bit 0, as does a whole-object change event from it, while markAllDirty replaces the flags
 * with bit 1. executeBindings takes and clears the flags under the lock. When either bit is set it
 * writes the alias, or null when no resident is set.
 */
package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlelia.mytown.R;
import com.veldadex.mytown.cloud.model.Key2;

public class KeySettingBinding extends AbstractVisitItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.key_date, 2);
        sViewsWithIds.put(R.id.key_setting, 3);
    }
    // bit 0: resident changed, bit 1: full rebind; all bits set until the first binding pass
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout mRootLayout;

    public KeySettingBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0, one view at 1 with no id entry, and the date and setting
        // views mapped by id at 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private KeySettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        // dateTv is the one view executeBindings writes to; its layout tag is cleared once the
        // view has been mapped.
        this.dateTv.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);

        setRootTag(root);
        markAllDirty();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String residentName = null;
        Key2 resident = mResident;

        if ((dirtyFlags & 0x3L) != 0) {
            if (resident != null) {
                residentName = resident.getAlias();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTv, residentName);
        }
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
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one registered in setResident, so object is the current resident;
                // a different slot number returns false.
                return onModelChanged((Key2) object, fieldId);
        }
        return false;
    }
    private boolean onModelChanged(Key2 Model, int fieldId) {
        switch (fieldId) {
            // any property of the model changed
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setResident(Key2 Resident) {
        updateRegistration(0, Resident);
        this.mResident = Resident;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports property 20 changed to this binding's listeners after the flag is set, then
        // requests a pass so the new alias is shown.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void markAllDirty() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
