/*
 * Binds the delete confirmation layout and keeps its message text in step with the alias of a Key2
 * model. setTextModel stores the model, watches it in local field slot 0 and sets dirty bit 0, and
 * whole-object change events from that model set the same bit through onFieldChange. markAllDirty
 * replaces the flags with bit 1. Each requested pass runs executeBindings, which writes the alias
 * to messageText when either bit is set.
 */
package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlelia.mytown.R;
import com.veldadex.mytown.cloud.model.Key2;

public class DeleteSoftkeyBinding extends DeleteSoftkeyBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.delete_softkey_title_tv, 2);
        sViewsWithIds.put(R.id.delete_softkey_tv1, 3);
        sViewsWithIds.put(R.id.delete_softkey_tv2, 4);
        sViewsWithIds.put(R.id.delete_softkey_cancel_btn, 5);
        sViewsWithIds.put(R.id.delete_softkey_okay_btn, 6);
    }
    // bit 0: model changed, bit 1: full rebind; all bits set until the first binding pass
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mRootLayout;

    public DeleteSoftkeyBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0, the message text at 1, which has no entry in sViewsWithIds,
        // and the five id-mapped views at 2 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DeleteSoftkeyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.messageText.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);

        setRootTag(root);
        markAllDirty();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags in one locked step means a change that arrives during
            // the pass sets fresh bits for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        java.lang.String modelName = null;
        Key2 model = mModel;

        // Mask 0x3 covers both bits, so a model change (0x1) or a full rebind (0x2) alike rereads
        // the model; with a null model the text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                modelName = model.getAlias();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, modelName);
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
    public void invalidateAll() {
        markAllDirty();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 20 is accepted and routed to setTextModel; any other id returns false,
        // telling the caller the variable does not belong here.
        if (20 == variableId) {
            setTextModel((Key2) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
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
    public void setTextModel(Key2 TextModel) {
        updateRegistration(0, TextModel);
        this.mModel = TextModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
