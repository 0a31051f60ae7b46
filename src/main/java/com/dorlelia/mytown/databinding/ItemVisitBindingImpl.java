/*
 * Shows an Option's label and value in the two text views of a list row. setModel registers the
 * option as observed field 0, marks it dirty and schedules a rebind; executeBindings then reads
 * both getters and writes the results into the views. A change the option reports for field id 0
 * sets the same dirty bit, so the row refreshes without another setModel call.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemVisitBindingImpl extends CloudItemBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view here is looked up by id; all three slots come from views the layout marks for
     * binding.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Dirty bits: 0x1 option set or changed, 0x2 full refresh. It starts with every bit set until
     * the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView phoneText;

    public ItemVisitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemVisitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the option; the parent receives no views.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.phoneText = (android.widget.TextView) bindings[2];
        this.phoneText.setTag(null);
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
    public void setModel(@Nullable com.veldadex.mytown.cloud.model.Option model) {
        updateRegistration(0, model);
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's own listeners with property id 7 before the rebind runs.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPersonChanged((com.veldadex.mytown.cloud.model.Option) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 (all properties) counts; a change to a single property of the option leaves
     * the row as it is.
     */
    private boolean onPersonChanged(com.veldadex.mytown.cloud.model.Option Person, int fieldId) {
        switch (fieldId) {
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.veldadex.mytown.cloud.model.Option model = this.model;
        java.lang.String modelValue = null;
        java.lang.String modelLabel = null;

        // Either bit refreshes both texts; with a null option both views receive null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.label
                    modelLabel = model.getLabel();
                    // read model.value
                    modelValue = model.getValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, modelLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, modelValue);
        }
    }
}
