/*
 * Binds the delete-all visit dialog and fills its message text with a formatted string that
 * includes the visitor's name. It watches two observables: the visit in local slot 0 and that
 * visit's visitor in slot 1, each with its own dirty bit. A change in either one, a new visit, or
 * a full invalidation sets a bit and requests a rebind. executeBindings then reads visit.visitor
 * again, registers the visitor slot again, and rebuilds the message from the string resource.
 */
package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorlelia.mytown.R;

public class DialogVisitDeleteAllBindingImpl extends DialogVisitDeleteAllBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_visit_allow_title_tv, 2);
        sViewsWithIds.put(R.id.dialog_visit_delete_all_cancel_btn, 3);
        sViewsWithIds.put(R.id.dialog_visit_delete_all_okay_btn, 4);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public DialogVisitDeleteAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 (the root) and 1 (the message text) are found by their tags, and 2 to 4 by
        // the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogVisitDeleteAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved: 0 for the visit and 1 for its visitor.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.messageText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        markAllDirty();
    }

    public void markAllDirty() {
        synchronized(this) {
            // Only rebind-all (0x4) stays set after construction, so the first pass builds the
            // message even before setVisit is called, with a null name.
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

    private boolean onChangeVisit(com.veldadex.mytown.cloud.model.Visit Visit, int fieldId) {
        switch (fieldId) {
            // Only a change reported with field id 0 marks the visit dirty; any other id returns
            // false and causes no rebind.
            case 0 : {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVisitor(com.veldadex.mytown.cloud.model.Contact Visitor, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Routes the change by slot number, so the slot given to updateRegistration decides which
        // handler sees it.
        switch (localFieldId) {
            case 0 :
                return onChangeVisit((com.veldadex.mytown.cloud.model.Visit) variable, fieldId);
            case 1 :
                return onChangeVisitor((com.veldadex.mytown.cloud.model.Contact) variable, fieldId);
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
        com.veldadex.mytown.cloud.model.Visit visit = mVisit;
        java.lang.String visitorVisitorGetNameJavaLangString = null;
        java.lang.String messageTextResourcesGetStringRStringDialogVisitDeleteAllMessageVisitorGetNameJavaLangString = null;
        com.veldadex.mytown.cloud.model.Contact visitorVisitor = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (visit != null) {
                    // read visit.visitor
                    visitorVisitor = visit.getVisitor();
                }
                // Registering on every pass moves the listener to the current visitor. Replacing
                // the visit or its visitor therefore makes later changes on the new visitor
                // trigger rebinds. With no visit, null is passed here.
                updateRegistration(1, visitorVisitor);

                if (visitorVisitor != null) {
                    // read visit.visitor.name
                    visitorVisitorGetNameJavaLangString = visitorVisitor.getName();
                }

                // read @string/dialog_visit_delete_all_message
                messageTextResourcesGetStringRStringDialogVisitDeleteAllMessageVisitorGetNameJavaLangString = messageText.getResources().getString(R.string.dialog_visit_delete_all_message, visitorVisitorGetNameJavaLangString);
        }
        // 0x7 covers visit, visitor and rebind-all, so any one of them refreshes the message.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, messageTextResourcesGetStringRStringDialogVisitDeleteAllMessageVisitorGetNameJavaLangString);
        }
    }
    // dirty flag; 0x1L: visit, 0x2L: visitor, 0x4L: rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setVisit(com.veldadex.mytown.cloud.model.Visit Visit) {
        // Registering before storing the field hooks the new visit's change events into slot 0.
        updateRegistration(0, Visit);
        this.mVisit = Visit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
}
