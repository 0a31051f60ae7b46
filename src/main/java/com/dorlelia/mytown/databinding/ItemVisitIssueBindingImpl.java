/*
 * Renders one visit in a list row: a start–end time range, a household line of town, building and
 * room (or a fallback string when the visit has no household), and a requesting state. That state
 * picks the center button text and shows or hides the title, content frame and divider. setModel
 * observes the visit, and executeBindings observes its household and that household's town as it
 * reads them. Each listener sets its own dirty bit, and executeBindings tests masks of those bits
 * so each output is rebuilt only when something it reads has changed.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlelia.mytown.R;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class ItemVisitIssueBindingImpl extends ListItemBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_visit_issue_phone_tv, 7);
    }
    /**
     * Dirty bits: 0x1 household changed or visit property 17, 0x2 visit set or fully changed, 0x4
     * town changed, 0x8 and 0x10 visit properties 33 and 34, 0x20 full refresh. Bits from 0x40 up
     * are set only inside executeBindings to record which branch was taken.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.view.View divider;

    public ItemVisitIssueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemVisitIssueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: 0 household, 1 visit, 2 town. Slot 7, the phone view, is
        // the only one located by id.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.contentFrame.setTag(null);
        this.leftText.setTag(null);
        this.centerText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (android.view.View) bindings[5];
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // The visit is observed as local field 1, not 0; field 0 is taken by its household once
        // executeBindings registers it.
        updateRegistration(1, model);
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onResidentChanged((com.veldadex.mytown.cloud.model.Household) object, fieldId);
            case 1 :
                return onVisitChanged((com.veldadex.mytown.cloud.model.Visit) object, fieldId);
            case 2 :
                return onHouseholdChanged((com.veldadex.mytown.cloud.model.Town) object, fieldId);
        }
        return false;
    }
    private boolean onResidentChanged(com.veldadex.mytown.cloud.model.Household Resident, int fieldId) {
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
     * Property 17 sets the household bit, so it reloads the household and subtitle; 33 and 34 each
     * touch only the time range; any other property id is ignored.
     */
    private boolean onVisitChanged(com.veldadex.mytown.cloud.model.Visit Visit, int fieldId) {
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
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 34: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onHouseholdChanged(com.veldadex.mytown.cloud.model.Town Household, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.veldadex.mytown.cloud.model.Visit model = this.model;
        java.lang.String datetimeText;
        com.veldadex.mytown.cloud.model.Household modelHousehold;
        boolean modelHouseholdIsNull;
        boolean modelRequesting;
        java.lang.String centerTextValue;
        int requestingVisibility;

        // Each inner mask picks the bits one output depends on: 0x3a for the time range, 0x27 for
        // the household line, 0x22 for the requesting state. 0x20 is in all three, so a full
        // refresh rebuilds everything.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x3aL) != 0) {
                DateTime modelEndTime;
                DateTime modelStartTime;
                if (model != null) {
                    modelEndTime = model.getEndTime();
                    modelStartTime = model.getStartTime();
                } else {
                    modelEndTime = null;
                    modelStartTime = null;
                }
                // Start and end share one pattern resource; the two results then go into the range
                // string, start first.
                java.lang.String endTimeText = DateTimeFormat.forPattern(leftText.getResources().getString(R.string.visit_issue_datetime_format))
                        .print(modelEndTime);
                java.lang.String startTimeText = DateTimeFormat.forPattern(leftText.getResources().getString(R.string.visit_issue_datetime_format))
                        .print(modelStartTime);
                datetimeText = leftText.getResources().getString(R.string.visit_issue_datetime, startTimeText, endTimeText);
            } else {
                datetimeText = null;
            }
            if ((dirtyFlags & 0x27L) != 0) {
                if (model != null) {
                    // read model.household
                    modelHousehold = model.getHousehold();
                } else {
                    modelHousehold = null;
                }
                // Registering the household here lets a changed household report as field 0; a
                // null household drops any earlier registration.
                updateRegistration(0, modelHousehold);
                modelHouseholdIsNull = modelHousehold == null;
                // 0x80 or 0x40 records whether the household was null; only 0x40 lets the
                // household line be built below.
                dirtyFlags |= modelHouseholdIsNull ? 0x80L : 0x40L;
            } else {
                modelHousehold = null;
                modelHouseholdIsNull = false;
            }
            if ((dirtyFlags & 0x22L) != 0) {
                if (model != null) {
                    modelRequesting = model.isRequesting();
                } else {
                    modelRequesting = false;
                }
                if (modelRequesting) {
                    dirtyFlags |= 0x200L | 0x800L;
                } else {
                    dirtyFlags |= 0x100L | 0x400L;
                }
                // Requesting rows offer the deny text and show the title, content frame and
                // divider; other rows offer the delete text and hide those three views.
                centerTextValue = centerText.getResources().getString(modelRequesting ? R.string.visit_deny : R.string.delete);
                requestingVisibility = modelRequesting ? View.VISIBLE : View.GONE;
            } else {
                centerTextValue = null;
                modelRequesting = false;
                // These defaults never reach the views, because the views are only set under the
                // same 0x22 mask.
                requestingVisibility = View.VISIBLE;
            }
        } else {
            datetimeText = null;
            centerTextValue = null;
            modelHousehold = null;
            modelRequesting = false;
            modelHouseholdIsNull = false;
            requestingVisibility = View.VISIBLE;
        }

        java.lang.String householdText;
        // the household text is only built when the visit has a household
        if ((dirtyFlags & 0x40L) != 0) {
            java.lang.String householdBuilding;
            java.lang.String householdUnit;
            com.veldadex.mytown.cloud.model.Town householdTown;
            if (modelHousehold != null) {
                householdBuilding = modelHousehold.getBuilding();
                householdUnit = modelHousehold.getRoom();
                householdTown = modelHousehold.getTown();
            } else {
                householdTown = null;
                householdBuilding = null;
                householdUnit = null;
            }
            // The town is observed as field 2, so renaming or replacing it rebuilds the subtitle;
            // with no town the name argument is null.
            updateRegistration(2, householdTown);
            java.lang.String townName = householdTown != null ? householdTown.getName() : null;
            // Format arguments are town name, building and room, in that order.
            householdText = subtitleText.getResources().getString(R.string.visit_issue_household, townName, householdBuilding, householdUnit);
        } else {
            householdText = null;
        }
        // A null household shows the fallback resource. Example: a town change sets only 0x4,
        // which hits 0x27 but not 0x3a or 0x22, so the household is reread and the subtitle
        // rewritten while the time range and buttons stay as they are.
        java.lang.String subtitleValue = (dirtyFlags & 0x27L) != 0
                ? (modelHouseholdIsNull ? subtitleText.getResources().getString(R.string.visit_issue_apt) : householdText)
                : null;

        if ((dirtyFlags & 0x22L) != 0) {
            this.titleText.setVisibility(requestingVisibility);
            // The subtitle is enabled only while the visit is requesting.
            this.subtitleText.setEnabled(modelRequesting);
            this.contentFrame.setVisibility(requestingVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.centerText, centerTextValue);
            this.divider.setVisibility(requestingVisibility);
        }
        if ((dirtyFlags & 0x27L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitleValue);
        }
        // The time range is written only for bits in 0x3a, so household, town or property-17
        // changes leave it untouched.
        if ((dirtyFlags & 0x3aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftText, datetimeText);
        }
    }
}
