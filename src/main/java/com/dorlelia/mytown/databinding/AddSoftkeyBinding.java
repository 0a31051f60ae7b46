package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlelia.mytown.R;
import com.veldadex.mytown.cloud.model.Option;

/**
 * Binds an Option's label to titleText. Dirty bits: 0x1 means the softkey was replaced or changed,
 * and 0x2 means rebind everything.
 */
public class AddSoftkeyBinding extends SoftkeyDialogBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.add_softkey_title_tv, 2);
        sViewsWithIds.put(R.id.add_softkey_tv1, 3);
        sViewsWithIds.put(R.id.add_softkey_tv2, 4);
        sViewsWithIds.put(R.id.add_softkey_cancel_btn, 5);
        sViewsWithIds.put(R.id.add_softkey_okay_btn, 6);
    }

    private final LinearLayout root;

    private long dirtyFlags = -1;

    public AddSoftkeyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AddSoftkeyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is absent from sViewsWithIds, so titleText is found by its binding tag, while
        // slots 2 to 6 come from the id map. The single observed slot holds the softkey.
        super(bindingComponent, root, 1
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Besides the root, only titleText has its tag cleared; it is the one view that receives
        // bound text.
        this.titleText.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        markDirty();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String softkeyGetLabel = null;
        Option softkey = mSoftkey;

        // A null softkey leaves the label null, and that null is passed on to setText.
        if ((dirtyFlags & 0x3L) != 0) {



                // read (softkey) != (null) ? (softkey.getLabel()) : (null)
                softkeyGetLabel = ((softkey) != (null)) ? (softkey.getLabel()) : (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, softkeyGetLabel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 2 is the rebind-all bit, and it replaces the initial -1.
     */
    public void markDirty() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSoftkeyChanged((Option) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the softkey dirty; any other id returns false and requests no rebind.
     */
    private boolean onSoftkeyChanged(Option Softkey, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Registering first moves the observer from the previous softkey to this one, so later changes
     * on it set bit 0x1.
     */
    @Override
    public void setSoftkey(Option Softkey) {
        updateRegistration(0, Softkey);
        this.mSoftkey = Softkey;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
}
