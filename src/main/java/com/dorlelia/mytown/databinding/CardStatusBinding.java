/*
 * Shows one Option as a card: its label and value in two text views, and its selected state as
 * colors. Selected gives white text on the main color; unselected gives black text on white.
 * setModel registers the option as observable slot 0. A whole-object change sets bit 1, property
 * 29 sets bit 2, and markAllDirty sets bit 4. executeBindings snapshots and clears these bits,
 * recolors all three views when any of them is set, and rewrites the texts only for bits 1 or 4.
 */
package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dorlelia.mytown.R;
import com.veldadex.mytown.cloud.model.Option;

public class CardStatusBinding extends AbstractItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id table: all three views are located through their tags, in the order
     * container, label, value.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public CardStatusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CardStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ConstraintLayout)bindings[0], (TextView)bindings[1], (TextView)bindings[2]);
        this.container.setTag((Object)null);
        this.labelTv.setTag((Object)null);
        this.valueTv.setTag((Object)null);
        this.setRootTag(root);
        this.markAllDirty();
    }

    /**
     * Only fieldId 0 and 29 count as changes. Any other property of the option returns false, so
     * no rebind is scheduled.
     */
    private boolean onModelFieldChanged(Option item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this){mDirtyFlags |= 1L;
            return true;}
        } else
        if (fieldId == 29) {
            synchronized(this) {mDirtyFlags |= 2L;
            return true;}
        }
        else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this){dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;}
        Option item = mModel;
        String label = null;
        String value;
        boolean selected = false;
        int labelColor;
        int valueColor;
        int backgroundColor;
        // Bits 1, 2 and 4 all affect the colors, so any of them enters this block.
        long modelFlags = dirtyFlags & 7L;
        if (modelFlags != 0L) {
            // Label and value are re-read only for a new model or a full rebind, not for a
            // property-29 change alone. With a null model both stay null, so the texts are
            // cleared.
            if ((dirtyFlags & 5L) != 0L && item != null) {
                label = item.getLabel();
                value = item.getValue();
            } else {
                value = null;
            }

            // A null model counts as unselected and gets the black-on-white colors.
            if (item != null) {
                selected = item.isSelected();
            }

            if (modelFlags != 0L) {
                if (selected) {
                    dirtyFlags = dirtyFlags | 0x10L | 0x40L | 256L;
                } else {
                    dirtyFlags = dirtyFlags | 8L | 0x20L | 128L;
                }
            }

            if (selected) {
                valueColor = ViewDataBinding.getColorFromResource(this.valueTv, android.R.color.white);
            } else {
                valueColor = ViewDataBinding.getColorFromResource(this.valueTv, android.R.color.black);
            }

            if (selected) {
                labelColor = ViewDataBinding.getColorFromResource(this.labelTv, android.R.color.white);
            } else {
                labelColor = ViewDataBinding.getColorFromResource(this.labelTv, android.R.color.black);
            }

            if (selected) {
                backgroundColor = ViewDataBinding.getColorFromResource(this.container, R.color.main);
            } else {
                backgroundColor = ViewDataBinding.getColorFromResource(this.container, android.R.color.white);
            }
        } else {
            value = null;
            labelColor = 0;
            valueColor = 0;
            backgroundColor = 0;
        }

        if ((dirtyFlags & 7L) != 0L) {
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(backgroundColor));
            this.labelTv.setTextColor(labelColor);
            this.valueTv.setTextColor(valueColor);
        }

        // Example: after a property-29 change the mask is 2. The colors above are reapplied, but
        // this block is skipped and the texts keep their last values.
        if ((dirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(this.labelTv, label);
            TextViewBindingAdapter.setText(this.valueTv, value);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this){return this.mDirtyFlags != 0L;}
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object item, int fieldId) {
        if (localFieldId != 0) {
            return false;
        } else {
            return onModelFieldChanged((Option)item, fieldId);
        }
    }

    @Override
    public void setModel(Option item) {
        // Moves the observer from the previous option to this one before storing it, so changes on
        // the old object no longer mark this binding dirty.
        this.updateRegistration(0, item);
        this.mModel = item;
        synchronized(this){this.mDirtyFlags |= 1L;}

        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void markAllDirty() {
        synchronized(this){this.mDirtyFlags = 4L;}
        this.requestRebind();
    }
}
