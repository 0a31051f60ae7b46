/*
 * Binds a completed-visit screen: a title line built from the visit's contact name, and a frame
 * whose visibility follows an observable boolean. Three observable slots feed the dirty mask: the
 * boolean in slot 0 (bit 1), the Visit in slot 1 (bit 2) and the Visit's Contact in slot 2 (bit
 * 4). markAllDirty uses 8. executeBindings snapshots and clears the mask, then updates the frame
 * for bits 1 or 8 and the title for bits 2, 4 or 8.
 */
package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorlelia.mytown.R;
import com.veldadex.mytown.cloud.model.Contact;
import com.veldadex.mytown.cloud.model.Visit;

public class VisitIssueCompleteBinding extends AbstractListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the title line and the list view are found by id, at slots 3 and 4. The root, title and
     * frame come from their tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.visit_issue_complete_title_line, 3);
        VisitIssueCompleteBinding.sViewsWithIds.put(R.id.visit_issue_complete_listview, 4);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public VisitIssueCompleteBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private VisitIssueCompleteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (ListView)bindings[4], (View)bindings[3], (TextView)bindings[1], (FrameLayout)bindings[2]);
        this.dirtyFlags = 0xFFFFFFFFFFFFFFFFL;
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.titleTv.setTag(null);
        this.frame.setTag(null);
        this.setRootTag(root);
        // Replaces the all-ones value with 8, the bit both masks in executeBindings include, so
        // the first pass sets both the title and the frame.
        this.markAllDirty();
    }

    /**
     * Like the other two handlers, this reacts only to fieldId 0 and returns true so the base
     * class schedules a rebind.
     */
    private boolean onLoadingChanged(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this){dirtyFlags |= 1L;
                return true;}
        } else {
            return false;
        }
    }

    private boolean onVisitModelChanged(Visit visit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this){dirtyFlags |= 2L;
            return true;}
        } else {
            return false;
        }
    }

    private boolean onIssueChanged(Contact issue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this){dirtyFlags |= 4L;
            return true;}
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ObservableBoolean listObservable = this.mListObservable;
        Visit model = this.mModel;
        // Mask 9 is the boolean's bit plus the full-rebind bit. A null observable counts as false
        // and hides the frame (GONE, 8).
        long listFlags = flags & 9L;
        int frameVisibility;
        if (listFlags != 0L) {
            boolean shown;
            if (listObservable != null) {
                shown = listObservable.get();
            } else {
                shown = false;
            }

            if (listFlags != 0L) {
                if (shown) {
                    flags |= 32L;
                } else {
                    flags |= 16L;
                }
            }

            if (!shown) {
                frameVisibility = 8;
            } else {
                frameVisibility = 0;
            }
        } else {
            frameVisibility = 0;
        }

        String message = null;
        // Mask 0xE covers the visit, its contact and the full-rebind bit.
        long issueFlags = 0xEL & flags;
        if (issueFlags != 0L) {
            Contact issue;
            if (model != null) {
                issue = model.getContact();
            } else {
                issue = null;
            }

            // Moves the contact observer to whatever contact the current visit holds. Change
            // notifications from that contact set bit 4, and a replaced contact stops reporting.
            updateRegistration(2, issue);
            if (issue != null) {
                message = issue.getName();
            }

            // Example: when the visit has a contact, the value its getName returns becomes the
            // argument of visit_issue_complete_message. With no visit or no contact the argument
            // is null.
            message = this.titleTv.getResources().getString(R.string.visit_issue_complete_message, message);
        }

        if (issueFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleTv, message);
        }

        if ((flags & 9L) != 0L) {
            this.frame.setVisibility(frameVisibility);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this){return this.dirtyFlags != 0L;}
    }

    @Override
    protected boolean onFieldChange(int localId, Object object, int fieldId) {
        switch(localId) {
            case 2:
                return onIssueChanged((Contact)object,fieldId);
            case 1:
                return onVisitModelChanged((Visit)object,fieldId);
            case 0:
                return onLoadingChanged((ObservableBoolean)object,fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setListObservable(ObservableBoolean observable) {
        this.updateRegistration(0, observable);
        this.mListObservable = observable;
        synchronized(this){this.dirtyFlags |= 1L;}

        this.notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setModel(Visit model) {
        // Registering the visit in slot 1 lets its whole-object changes set bit 2. That bit also
        // re-reads the contact and re-registers slot 2.
        this.updateRegistration(1, model);
        this.mModel = model;
        synchronized(this){this.dirtyFlags |= 2L;}

        this.notifyPropertyChanged(36);
        super.requestRebind();
    }

    public void markAllDirty() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }
}
