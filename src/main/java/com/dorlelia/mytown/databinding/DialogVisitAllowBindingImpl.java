/*
 * Shows a string resource formatted with a Visit's visitor name in one TextView, and re-renders it
 * when the Visit or its visitor reports a change. setVisit and the two change handlers set bits in
 * mDirtyFlags under the object lock, and the setter requests a rebind. executeBindings takes and
 * clears those bits, reads visit.getVisitor().getName(), formats the resource with the name and
 * sets the text. Observer slot 0 tracks the Visit and slot 1 tracks its current visitor.
 */
package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlelia.mytown.R;

public class DialogVisitAllowBindingImpl extends VisitItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 come from view ids. Slot 1 has no entry here, so mapBindings finds that
        // view by its layout tag; slot 0 is the root.
        sViewsWithIds.put(R.id.dialog_visit_allow_title_tv, 2);
        sViewsWithIds.put(R.id.dialog_visit_allow_cancel_btn, 3);
        sViewsWithIds.put(R.id.dialog_visit_allow_okay_btn, 4);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public DialogVisitAllowBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogVisitAllowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives one observer slot each for the Visit and its visitor.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.start.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind flag; it lies inside the 0x7 mask, so executeBindings
                // recomputes the text even before any Visit is set.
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
    public void setVisit(com.veldadex.mytown.cloud.model.Visit Visit) {
        // Moves observer slot 0 to the new Visit before storing it, so later changes on that
        // object reach onChangeVisit.
        updateRegistration(0, Visit);
        this.mVisit = Visit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with id 36 before scheduling the rebind.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVisit((com.veldadex.mytown.cloud.model.Visit) object, fieldId);
            case 1 :
                return onChangeVisitor((com.veldadex.mytown.cloud.model.Contact) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVisit(com.veldadex.mytown.cloud.model.Visit Visit, int fieldId) {
        // Only fieldId 0 sets the visit bit and returns true, which asks the base class to rebind;
        // any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisitor(com.veldadex.mytown.cloud.model.Contact Visitor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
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
        java.lang.String visitVisitorName = null;
        com.veldadex.mytown.cloud.model.Contact visitVisitor = null;
        java.lang.String visitAllowText = null;

        // Any of the three bits triggers a recompute. For example, setVisit alone leaves
        // dirtyFlags at 0x1, and 0x1 & 0x7 is non-zero.
        if ((dirtyFlags & 0x7L) != 0) {


            if (visit != null) {
                // read visit.visitor
                visitVisitor = visit.getVisitor();
            }
            // Re-registers slot 1 on each pass, so a visitor replaced on the Visit is observed
            // instead of the old one. With a null visit, the visitor stays null and so does the
            // name.
            updateRegistration(1, visitVisitor);
            // read visit.visitor.name
            visitVisitorName = (visitVisitor) != (null) ? visitVisitor.getName() : null;


            // read @{com.dorlelia.mytown.R.string.dialog_visit_allow} + visit.visitor.name
            visitAllowText = start.getResources().getString(R.string.dialog_visit_allow, visitVisitorName);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.start, visitAllowText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visit
        flag 1 (0x2L): visitor
        flag 2 (0x4L): null
    flag mapping end*/
}
