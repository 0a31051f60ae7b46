/*
 * Fills a visit-request dialog's message with the name of the visit's requester, formatted into a
 * string resource. setModel stores the Visit, watches it as observed field 0 and schedules a
 * rebind; executeBindings then reads the requester, watches it as field 1 and writes the message.
 * Changes on either object reach onFieldChange, set their dirty bit and lead to another rebind, so
 * the message follows a renamed or replaced requester. The two buttons are only located and handed
 * to the parent.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlelia.mytown.R;

public class DialogRequestVisitBindingImpl extends ItemBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.request_visit_cancel_btn, 2);
        sViewsWithIds.put(R.id.request_visit_okay_btn, 3);
    }
    /**
     * Dirty bits: 0x1 visit set or changed, 0x2 requester changed, 0x4 full refresh.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView messageText;

    public DialogRequestVisitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogRequestVisitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, 0 for the visit and 1 for its requester; the cancel and okay
        // buttons (slots 2 and 3) go to the parent.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText = (android.widget.TextView) bindings[1];
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public void setModel(@Nullable com.veldadex.mytown.cloud.model.Visit model) {
        // Registering before assigning moves the change listener from any earlier visit to this
        // one, so later changes to it arrive as local field 0.
        updateRegistration(0, model);
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding itself are told of property id 36; the views change only in
        // the rebind that follows.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVisitChanged((com.veldadex.mytown.cloud.model.Visit) object, fieldId);
            case 1 :
                return onRequesterChanged((com.veldadex.mytown.cloud.model.Contact) object, fieldId);
        }
        return false;
    }
    private boolean onVisitChanged(com.veldadex.mytown.cloud.model.Visit Visit, int fieldId) {
        // Only field id 0 (all properties) marks the visit dirty; any other property id of the
        // visit is ignored.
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
    private boolean onRequesterChanged(com.veldadex.mytown.cloud.model.Contact Requester, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
        com.veldadex.mytown.cloud.model.Visit model = this.model;
        java.lang.String modelRequesterName = null;
        com.veldadex.mytown.cloud.model.Contact modelRequester = null;

        // Any of the three bits recomputes the message, since it depends on both the visit and its
        // requester.
        if ((dirtyFlags & 0x7L) != 0) {

                if (model != null) {
                    // read model.requester
                    modelRequester = model.getRequester();
                }
                // Registers even when the requester is null, which drops the listener on an
                // earlier requester so it no longer triggers rebinds.
                updateRegistration(1, modelRequester);

                if (modelRequester != null) {
                    // read model.requester.name
                    modelRequesterName = modelRequester.getName();
                }

                // A missing visit or requester still formats the resource, with null as the name
                // argument, instead of skipping the text.
                modelRequesterName = messageText.getResources().getString(R.string.dialog_visit_request_message, modelRequesterName);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, modelRequesterName);
        }
    }
}
