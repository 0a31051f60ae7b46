/*
 * Shows one Visit: a host line, start and end dates formatted with a pattern string resource, and
 * a content frame whose visibility follows visit.isHostShown. Slot 0 watches the visit and slot 1
 * its host; each change callback sets only the bit for what changed, and executeBindings
 * recomputes and writes just the views whose masks those bits hit. setVisit and markDirty reach
 * every view, since their bits sit in all four masks. A rebind takes and clears mDirtyFlags under
 * the lock before it reads any data.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;

import com.dorlelia.mytown.R;

public class VisitRequestBindingImpl extends VisitRequestBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the content layout is found by id, in slot 5; slots 1 to 4 are the tagged views set
        // up in the constructor.
        sViewsWithIds.put(R.id.visit_request_content_layout, 5);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.TextView hostTv;
    private final android.widget.TextView startDateTv;
    private final android.widget.TextView endDateTv;

    public VisitRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: root 0, host 1, start date 2, end date 3, content frame 4, content layout 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private VisitRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves watch slots 0 (visit) and 1 (host).
        super(bindingComponent, root, 2
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.FrameLayout) bindings[4]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hostTv = (android.widget.TextView) bindings[1];
        this.hostTv.setTag(null);
        this.startDateTv = (android.widget.TextView) bindings[2];
        this.startDateTv.setTag(null);
        this.endDateTv = (android.widget.TextView) bindings[3];
        this.endDateTv.setTag(null);
        this.contentFrame.setTag(null);
        setRootTag(root);
        // Sets only 32 (0x20), the invalidate-all bit found in every mask, replacing the all-ones
        // start value before the first rebind.
        markDirty();
    }

    @Override
    protected void executeBindings() {
        // Copying then zeroing under the lock means bits set during the pass are kept for the next
        // rebind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.veldadex.mytown.cloud.model.Visit visit = this.visit;
        com.veldadex.mytown.cloud.model.Contact host = null;
        java.lang.String hostNameString = null;
        java.lang.String hostString = null;
        org.joda.time.DateTime startDate = null;
        java.lang.String startDateFormatted = null;
        java.lang.String startDateString = null;
        org.joda.time.DateTime endDate = null;
        boolean visitIsHostShown = false;
        java.lang.String endDateFormatted = null;
        int visitIsHostShownViewVISIBLEVISIBLEGONE = 0;
        java.lang.String endDateString = null;

        // 0x3f covers bits 0x1 through 0x20, so any pending bit enters the compute blocks.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x29 is visit 0x1, end date 0x8 and invalidate 0x20. Example: a change with field id
            // 34 sets only 0x8, so this block and the end date write run while host, start date
            // and frame are left alone.
            if ((dirtyFlags & 0x29L) != 0) {

                // With a null visit the end date stays null and is still handed to the formatter.
                if (visit != null) {
                    // read visit.getEndDate()
                    endDate = visit.getEndDate();
                }
                // read DateTimeFormat.forPattern(endDateTv.getResources().getString(R.string.visit_date_format)).print(visit.getEndDate())
                endDateFormatted = org.joda.time.format.DateTimeFormat.forPattern(endDateTv.getResources().getString(R.string.visit_date_format)).print(endDate);
                // read endDateTv.getResources().getString(R.string.visit_end_date, DateTimeFormat.forPattern(endDateTv.getResources().getString(R.string.visit_date_format)).print(visit.getEndDate()))
                endDateString = endDateTv.getResources().getString(R.string.visit_end_date, endDateFormatted);
            }
            // 0x25 is visit, start date 0x4 and invalidate; the steps mirror the end date, using
            // the start date string.
            if ((dirtyFlags & 0x25L) != 0) {

                if (visit != null) {
                    // read visit.getStartDate()
                    startDate = visit.getStartDate();
                }
                // read DateTimeFormat.forPattern(startDateTv.getResources().getString(R.string.visit_date_format)).print(visit.getStartDate())
                startDateFormatted = org.joda.time.format.DateTimeFormat.forPattern(startDateTv.getResources().getString(R.string.visit_date_format)).print(startDate);
                // read startDateTv.getResources().getString(R.string.visit_start_date, DateTimeFormat.forPattern(startDateTv.getResources().getString(R.string.visit_date_format)).print(visit.getStartDate()))
                startDateString = startDateTv.getResources().getString(R.string.visit_start_date, startDateFormatted);
            }
            // 0x23 is visit, host 0x2 and invalidate.
            if ((dirtyFlags & 0x23L) != 0) {

                if (visit != null) {
                    // read visit.getHost()
                    host = visit.getHost();
                }
                // Slot 1 follows the visit's current host, or none when it is null, so a newly set
                // host is watched in place of the old one.
                updateRegistration(1, host);


                // A null host leaves the name null as it goes into the host string resource.
                if (host != null) {
                    // read visit.getHost().getDisplayName()
                    hostNameString = host.getName();
                }
                // read hostTv.getResources().getString(R.string.visit_request_host, visit.getHost().getDisplayName())
                hostString = hostTv.getResources().getString(R.string.visit_request_host, hostNameString);
            }
            // 0x31 is visit, hostShown 0x10 and invalidate.
            if ((dirtyFlags & 0x31L) != 0) {

                if (visit != null) {
                    // read visit.isHostShown()
                    visitIsHostShown = visit.isHostShown();
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if (visitIsHostShown) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read visit.isHostShown() ? View.VISIBLE : View.GONE
                visitIsHostShownViewVISIBLEVISIBLEGONE = ((visitIsHostShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each write uses the same mask as its compute block, so a view is touched only when its
        // value was recomputed in this pass.
        if ((dirtyFlags & 0x23L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hostTv, hostString);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startDateTv, startDateString);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endDateTv, endDateString);
        }
        // GONE, not INVISIBLE, when hostShown is false or the visit is null, so the frame takes no
        // space.
        if ((dirtyFlags & 0x31L) != 0) {
            this.contentFrame.setVisibility(visitIsHostShownViewVISIBLEVISIBLEGONE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Delegates to markDirty, so the next pass recomputes all four views.
        markDirty();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 36 is the id setVisit notifies with; any other id returns false.
        if (36 == variableId) {
            setVisit((com.veldadex.mytown.cloud.model.Visit) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVisit(com.veldadex.mytown.cloud.model.Visit Visit) {
        // Slot 0 watches the new visit, so its own changes reach onChangeVisit.
        updateRegistration(0, Visit);
        this.visit = Visit;
        synchronized (this) {
            // Bit 0x1 sits in every mask, so a new visit refreshes host, both dates and the frame.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the visit and slot 1 its host, the only slots registered here.
        switch (localFieldId) {
            case 0 :
                return onChangeVisit((com.veldadex.mytown.cloud.model.Visit) object, fieldId);
            case 1 :
                return onChangeHost((com.veldadex.mytown.cloud.model.Contact) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVisit(com.veldadex.mytown.cloud.model.Visit Visit, int fieldId) {
        // Field id 0 means the whole visit changed, so bit 0x1 refreshes every view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // rebinds the start date
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // rebinds the end date
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // rebinds the content frame visibility
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Any other field id returns false and schedules no rebind.
        return false;
    }
    private boolean onChangeHost(com.veldadex.mytown.cloud.model.Contact Host, int fieldId) {
        // Only a whole-host change counts; it sets 0x2, which reaches just the host text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visit
        flag 1 (0x2L): visit.host
        flag 2 (0x4L): visit start date
        flag 3 (0x8L): visit end date
        flag 4 (0x10L): visit.hostShown
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): visit.hostShown is false
        flag 7 (0x80L): visit.hostShown is true
    flag mapping end*/
}
