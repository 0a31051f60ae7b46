package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.gson.JsonElement;

import app.ble.scan.StringTable;

/**
 * Binds one spinner row: the title shows the JSON model's name, read under the key that
 * ApplicantSpinnerAdapter gives its placeholder row. Dirty bits: 0x1 jsonModel, 0x2 full rebind.
 */
public class ItemApplicantSpinnerBinding extends JsonModelBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // The title is found by its binding tag; slot 0 is the root.
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;

    public ItemApplicantSpinnerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemApplicantSpinnerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.titleTv.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setJsonModel(com.google.gson.JsonObject JsonModel) {
        this.jsonModel = JsonModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.google.gson.JsonObject model = jsonModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model or a missing name leaves the title empty.
            JsonElement name = model != null ? model.get(StringTable.resolveName(1419461552150509076L)) : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv,
                    name != null && !name.isJsonNull() ? name.getAsString() : null);
        }
    }
    // dirty flag; 0x1L: jsonModel, 0x2L: rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
