/*
 * Binds a Visit onto the visit-deny dialog, filling messageTv with a formatted string that
 * contains the visitor's name. The record is watched in observable slot 0 and its visitor Contact
 * in slot 1. Replacing the record, or a change notification from the record or the visitor, sets a
 * dirty bit and leads to executeBindings. That pass walks from record to visitor to name,
 * re-registers slot 1 on the current visitor, and formats the message. The other three text views
 * are only exposed and never bound.
 */
package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlelia.mytown.R;
import com.veldadex.mytown.cloud.model.Contact;
import com.veldadex.mytown.cloud.model.Visit;

public class DialogVisitDenyBinding extends AbstractDialogVisitDenyBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_visit_deny_title_tv, 2);
        sViewsWithIds.put(R.id.dialog_visit_deny_cancel_btn, 3);
        sViewsWithIds.put(R.id.dialog_visit_deny_okay_btn, 4);
    }
    // views
    private final LinearLayout rootLayout;

    public DialogVisitDenyBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 1, messageTv, is absent from the id table because mapBindings finds it by its
        // binding tag. The table only covers slots 2 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogVisitDenyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves one observable slot for the record and one for its
        // visitor.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // messageTv carries the only binding expression, so its tag is cleared just like the
        // root's.
        this.messageTv.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }

    /**
     * Bit 0x4 is the 'all' bit; it falls inside mask 0x7, so the first pass always builds the
     * message.
     */
    public void markDirty() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        super.requestRebind();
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
    public void setVisitRecord(Visit VisitRecord) {
        // Registering before storing moves the listener off any previous record. Notifications
        // from an old record then no longer mark this binding dirty.
        updateRegistration(0, VisitRecord);
        this.visitRecord = VisitRecord;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVisitRecord((com.veldadex.mytown.cloud.model.Visit) object, fieldId);
            case 1 :
                return onChangeVisitor((com.veldadex.mytown.cloud.model.Contact) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, a whole-object change notification, marks the record dirty. A notification
     * for a specific property id returns false and is ignored.
     */
    private boolean onChangeVisitRecord(com.veldadex.mytown.cloud.model.Visit VisitRecord, int fieldId) {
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
    /**
     * Same rule for the visitor, using bit 0x2.
     */
    private boolean onChangeVisitor(com.veldadex.mytown.cloud.model.Contact Visitor, int fieldId) {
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
        Visit visitRecord = this.visitRecord;
        String message = null;

        // Mask 0x7 covers a new record, a visitor change and 'all', since each of these can change
        // the displayed name.
        if ((dirtyFlags & 0x7L) != 0) {
            Contact visitor;
            if (visitRecord != null) {
                visitor = visitRecord.getVisitor();
            } else {
                visitor = null;
            }
            // Registering the visitor found on each pass keeps the watch on the current record's
            // visitor. A null visitor drops the previous watch.
            updateRegistration(1, visitor);
            if (visitor != null) {
                message = visitor.getName();
            }
            // Example: a visitor whose getName returns a name yields the dialog_visit_deny string
            // formatted with that name. With no record or no visitor, the format argument is null.
            message = this.messageTv.getResources().getString(R.string.dialog_visit_deny, message);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageTv, message);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: visitRecord
        0x2L: visitor
        0x4L: all
    */
}
