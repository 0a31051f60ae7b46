/*
 * Fills three TextViews of a visit dialog from the Visit in mIssueVisit: a date-time range, a
 * household line (town name, building, room) and a contact name. The Household, Town and Contact
 * reached from the Visit are registered as observed fields. Their property changes then set bits
 * in mDirtyFlags through onFieldChange and schedule a rebind. executeBindings snapshots and clears
 * those bits under the lock, then recomputes and writes only the texts whose bit masks match, so
 * each pass touches just the affected views.
 */
package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlelia.mytown.R;
import com.veldadex.mytown.cloud.model.Contact;
import com.veldadex.mytown.cloud.model.Household;
import com.veldadex.mytown.cloud.model.Town;
import com.veldadex.mytown.cloud.model.Visit;

import org.joda.time.base.AbstractDateTime;

public class IssueVisitBinding extends AbstractIssueVisitBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the two buttons are listed. The three text views at indices 1 to 3 are absent, so
        // mapBindings locates them by their binding tags.
        sViewsWithIds.put(R.id.issue_visit_cancel_btn, 4);
        sViewsWithIds.put(R.id.issue_visit_okay_btn, 5);
    }
    private final LinearLayout mRootLayout;
    private final TextView messageTv;
    private final TextView householdTv;
    private final TextView datetimeTv;

    public IssueVisitBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots in the array: the root LinearLayout at 0, the three text views at 1 to 3 and
        // the buttons at 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IssueVisitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed-field slots, 0 to 3, back the registrations dispatched in onFieldChange.
        // Indices 4 and 5 reach the base class as cancelBtn and okayBtn.
        super(bindingComponent, root, 4
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Each text view is kept in a private field because only this class writes it; its tag is
        // reset to null once the view is held.
        this.messageTv = (TextView) bindings[1];
        this.messageTv.setTag(null);
        this.householdTv = (TextView) bindings[2];
        this.householdTv.setTag(null);
        this.datetimeTv = (TextView) bindings[3];
        this.datetimeTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is flag 6, which lies in every mask executeBindings tests (0x72, 0x47 and
                // 0x4a), so a full invalidation rewrites all three texts.
                mDirtyFlags = 0x40L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Slot 0 is the Household, 2 is its
        // Town and 3 is the Contact. Returning true tells the framework a rebind is needed;
        // unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeHouseholdModel((Household) object, fieldId);
            case 1 :
                return onChangeVisitModel((Visit) object, fieldId);
            case 2 :
                return onChangeMemberModel((Town) object, fieldId);
            case 3 :
                return onChangeMessageModel((Contact) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 marks bit 0x2. The ids 17, 33 and 34 set 0x1, 0x10 and 0x20. Any other property id
     * is ignored and returns false.
     */
    private boolean onChangeVisitModel(Visit localVisitModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 17: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 33: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 34: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A Contact change sets 0x8, which only mask 0x4a contains (0x8 & 0x72 = 0, 0x8 & 0x47 = 0),
     * so only the message text is recomputed.
     */
    private boolean onChangeMessageModel(Contact localMessageModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A Household change sets 0x1, which only mask 0x47 contains, so only the household line is
     * rebuilt.
     */
    private boolean onChangeHouseholdModel(Household localHouseholdModel, int fieldId) {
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
     * A Town change sets 0x4, which again falls only in mask 0x47 (0x4 & 0x72 = 0, 0x4 & 0x4a =
     * 0).
     */
    private boolean onChangeMemberModel(Town localMemberModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are copied and cleared under the lock. A change arriving during the rest of
            // this pass then sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the Visit once into a local keeps all three texts derived from the same object
        // for the whole pass.
        Visit issueVisit = mIssueVisit;
        String datetimeText;
        String householdText;
        String messageText;

        // 0x7f covers all seven flags; when none is set every text stays null and the write-back
        // below skips all views.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x72 is bits 1, 4, 5 and 6, so a change to the Visit itself, to either date-time or
            // a full invalidation rebuilds the range.
            if ((dirtyFlags & 0x72L) != 0) {
                AbstractDateTime endDatetime;
                AbstractDateTime startDatetime;
                if (issueVisit != null) {
                    endDatetime = issueVisit.getEndDateTime();
                    startDatetime = issueVisit.getStartDateTime();
                } else {
                    endDatetime = null;
                    startDatetime = null;
                }
                // Each bound is formatted with the pattern year.month.day hour. A null Visit or a
                // null bound yields null, and null is still passed as a format argument rather
                // than skipping the string.
                String endText = endDatetime != null ? endDatetime.toString("yyyy.MM.dd HH") : null;
                String startText = startDatetime != null ? startDatetime.toString("yyyy.MM.dd HH") : null;
                // The string resource receives the start then the end as its two format arguments.
                datetimeText = datetimeTv.getResources().getString(R.string.dialog_visit_issue_datetime, startText, endText);
            } else {
                datetimeText = null;
            }
            // 0x47 is bits 0, 1, 2 and 6, so a change to the Visit, its Household or the Town
            // re-derives the household line.
            if ((dirtyFlags & 0x47L) != 0) {
                Household householdModel;
                if (issueVisit != null) {
                    householdModel = issueVisit.getHousehold();
                } else {
                    householdModel = null;
                }
                // Re-registering slot 0 on each pass moves observation to whatever Household the
                // Visit now holds, or drops it when there is none. Later changes to that Household
                // therefore reach onChangeHouseholdModel.
                updateRegistration(0, householdModel);
                Town memberModel;
                String buildingW;
                String roomW;
                if (householdModel != null) {
                    memberModel = householdModel.getTown();
                    buildingW = householdModel.getBuilding();
                    roomW = householdModel.getRoom();
                } else {
                    roomW = null;
                    memberModel = null;
                    buildingW = null;
                }
                // The same applies to the Town in slot 2, which is reached through the Household.
                updateRegistration(2, memberModel);
                String townName = memberModel != null ? memberModel.getName() : null;
                // The format arguments are town name, building and room, in that order. Any of
                // them is null when the Visit, its Household or the Town is missing.
                householdText = householdTv.getResources().getString(R.string.dialog_visit_issue_household, townName, buildingW, roomW);
            } else {
                householdText = null;
            }
            // 0x4a is bits 1, 3 and 6: the Visit, its Contact or a full invalidation.
            if ((dirtyFlags & 0x4aL) != 0) {
                Contact messageModel;
                if (issueVisit != null) {
                    messageModel = issueVisit.getContact();
                } else {
                    messageModel = null;
                }
                // Slot 3 follows the current Contact, so renaming it triggers
                // onChangeMessageModel.
                updateRegistration(3, messageModel);
                String messageModelV = messageModel != null ? messageModel.getName() : null;
                messageText = messageTv.getResources().getString(R.string.dialog_visit_issue_message, messageModelV);
            } else {
                messageText = null;
            }
        } else {
            householdText = null;
            datetimeText = null;
            messageText = null;
        }
        // The write-back uses the same masks as the computation, so a view is set only when its
        // text was just computed. For example, dirty bits 0x8 from a Contact change set only
        // messageTv.
        if ((dirtyFlags & 0x4aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageTv, messageText);
        }
        if ((dirtyFlags & 0x47L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.householdTv, householdText);
        }
        if ((dirtyFlags & 0x72L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.datetimeTv, datetimeText);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x40 before the
     * first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): householdModel
        flag 1 (0x2L): issueVisit
        flag 2 (0x4L): memberModel
        flag 3 (0x8L): messageModel
        flag 4 (0x10L): issueVisit end date time
        flag 5 (0x20L): issueVisit start date time
        flag 6 (0x40L): null
    flag mapping end*/
}
