package com.dorlelia.mytown.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView;

/**
 * Drives the AM/PM toggles of a visit date-time layout from two ObservableBoolean handlers, one
 * for the start time and one for the end time. Setting a handler registers it as an observed
 * field, marks its dirty bit and requests a rebind; later changes to the observable arrive through
 * onFieldChange and mark the same bit. executeBindings snapshots and clears the bits, reads each
 * handler, with null counting as false, and restyles only the pair of TextViews whose own bit or
 * the full-invalidation bit is set. The calendar, guide text, layouts and NumberPickers are only
 * handed to the superclass and never styled here.
 */
public class VisitDatetimeBinding extends DateRangeBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The listed ids map to indices 5 to 10. The four AM/PM TextViews at 1 to 4 are absent, so
        // mapBindings locates them by their binding tags.
        sViewsWithIds.put(com.dorlelia.mytown.R.id.visit_datetime_calendar, 5);
        sViewsWithIds.put(com.dorlelia.mytown.R.id.visit_datetime_date_guide_message_tv, 6);
        sViewsWithIds.put(com.dorlelia.mytown.R.id.visit_datetime_start_layout, 7);
        sViewsWithIds.put(com.dorlelia.mytown.R.id.visit_datetime_start_time_picker, 8);
        sViewsWithIds.put(com.dorlelia.mytown.R.id.visit_datetime_end_layout, 9);
        sViewsWithIds.put(com.dorlelia.mytown.R.id.visit_datetime_end_time_picker, 10);
    }
    private final ConstraintLayout mRootLayout;

    public VisitDatetimeBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots in the array: the root at 0, the four AM/PM views at 1 to 4 and the listed
        // views at 5 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private VisitDatetimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed-field slots: 0 for the start handler and 1 for the end handler. The views
        // are passed in the superclass constructor's parameter order, not in index order, and any
        // reordering must keep to that signature.
        super(bindingComponent, root, 2
            , (DateRangeCalendarView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[4]
            , (NumberPicker) bindings[10]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[2]
            , (NumberPicker) bindings[8]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Only the four AM/PM views have their tags cleared; they are the only views this class
        // writes.
        this.visitDatetimeEndAmTv.setTag(null);
        this.visitDatetimeEndPmTv.setTag(null);
        this.visitDatetimeStartAmTv.setTag(null);
        this.visitDatetimeStartPmTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, which lies in both mask 5 and mask 6, so a full invalidation
                // restyles both the start pair and the end pair.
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
    public void setEndHandler(androidx.databinding.ObservableBoolean EndHandler) {
        // Registering in slot 1 before storing moves observation to the new object, so later
        // toggles of this ObservableBoolean reach onChangeEndHandler.
        updateRegistration(1, EndHandler);
        this.endHandler = EndHandler;
        synchronized(this) {
            // 0x2 lies only in mask 6 (2 & 5 = 0), so just the end pair is restyled.
            mDirtyFlags |= 0x2L;
        }
        // binding variable id of the end handler
        notifyPropertyChanged(12);
        // Observers of this binding are told that the variable changed, and then a pass is
        // scheduled.
        super.requestRebind();
    }
    @Override
    public void setStartHandler(androidx.databinding.ObservableBoolean StartHandler) {
        // Slot 0 holds the start handler, mirroring setEndHandler's use of slot 1.
        updateRegistration(0, StartHandler);
        this.startHandler = StartHandler;
        synchronized(this) {
            // 0x1 lies only in mask 5 (1 & 5 = 1, 1 & 6 = 0), so just the start pair is restyled.
            mDirtyFlags |= 0x1L;
        }
        // binding variable id of the start handler
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in the setters; any other slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeStartHandler((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeEndHandler((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 marks the end bit and returns true so the framework schedules a rebind; other ids
     * are ignored.
     */
    private boolean onChangeEndHandler(androidx.databinding.ObservableBoolean localEndHandler, int fieldId) {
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
    /**
     * Same rule for the start handler, marking bit 0x1.
     */
    private boolean onChangeStartHandler(androidx.databinding.ObservableBoolean localStartHandler, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a toggle during this pass sets
            // fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both handlers are read once into locals, so each pair is styled from a single reading.
        androidx.databinding.ObservableBoolean startModel = startHandler;
        androidx.databinding.ObservableBoolean endModel = endHandler;
        // Declared outside the end branch with a default of false, so a null end handler yields
        // false.
        boolean EndHandlerV = false;
        // Mask 5 is the start bit 0x1 plus the invalidation bit 0x4.
        long startDirtyFlags = dirtyFlags & 0x5L;
        int startAmTextColor;
        Drawable startPmBackground;
        int startPmTextColor;
        Drawable startAmBackground;
        if (startDirtyFlags != 0L) {
            boolean StartHandlerV;
            if (startModel != null) {
                StartHandlerV = startModel.get();
            } else {
                StartHandlerV = false;
            }
            // The bits ORed in here lie outside masks 5 and 6. For example 8, 0x10, 0x100 and
            // 0x400 each AND to zero with 5 and with 6, so they never change which views are
            // written below.
            if (startDirtyFlags != 0L) {
                // mark the expression flags of the chosen branch
                long branchFlags;
                long lastBranchFlag;
                // A true start handler highlights AM: AM gets white text and the selected AM
                // drawable, while PM gets the unavailable colour and the plain PM drawable. False
                // reverses this, giving PM white text on the selected PM drawable.
                if (StartHandlerV) {
                    branchFlags = dirtyFlags | 0x10L | 0x100L | 0x400L;
                    lastBranchFlag = 262144L;
                } else {
                    branchFlags = dirtyFlags | 8L | 0x80L | 0x200L;
                    lastBranchFlag = 131072L;
                }
                dirtyFlags = branchFlags | lastBranchFlag;
            }
            TextView startAmTv = visitDatetimeStartAmTv;
            startAmTextColor = StartHandlerV ? ViewDataBinding.getColorFromResource(startAmTv, android.R.color.white)
                    : ViewDataBinding.getColorFromResource(startAmTv, com.dorlelia.mytown.R.color.visit_unavailable);
            Context startPmContext = visitDatetimeStartPmTv.getContext();
            startPmBackground = StartHandlerV ? androidx.appcompat.content.res.AppCompatResources.getDrawable(startPmContext, com.dorlelia.mytown.R.drawable.visit_datetime_pm)
                    : androidx.appcompat.content.res.AppCompatResources.getDrawable(startPmContext, com.dorlelia.mytown.R.drawable.visit_datetime_pm_selected);
            TextView startPmTv = visitDatetimeStartPmTv;
            startPmTextColor = StartHandlerV ? ViewDataBinding.getColorFromResource(startPmTv, com.dorlelia.mytown.R.color.visit_unavailable)
                    : ViewDataBinding.getColorFromResource(startPmTv, android.R.color.white);
            startAmBackground = StartHandlerV ? androidx.appcompat.content.res.AppCompatResources.getDrawable(visitDatetimeStartAmTv.getContext(), com.dorlelia.mytown.R.drawable.visit_datetime_am_selected)
                    : androidx.appcompat.content.res.AppCompatResources.getDrawable(visitDatetimeStartAmTv.getContext(), com.dorlelia.mytown.R.drawable.visit_datetime_am);
        } else {
            // These placeholders are never applied, because the write-back tests the same mask
            // that skipped this branch.
            startAmBackground = null;
            startPmTextColor = 0;
            startAmTextColor = 0;
            startPmBackground = null;
        }
        // Mask 6 is the end bit 0x2 plus the invalidation bit 0x4. For example, dirty bits 0x1
        // give 0 here and leave the end pair untouched.
        long endDirtyFlags = dirtyFlags & 6L;
        Drawable endAmBackground;
        int endAmTextColor;
        Drawable endPmBackground;
        int endPmTextColor;
        if (endDirtyFlags != 0L) {
            if (endModel != null) {
                EndHandlerV = endModel.get();
            }
            if (endDirtyFlags != 0L) {
                // mark the expression flags of the chosen branch
                long branchFlags;
                long lastBranchFlag;
                // Same highlight rule as the start pair: true selects AM and false selects PM.
                if (EndHandlerV) {
                    branchFlags = dirtyFlags | 0x40L | 0x1000L | 0x4000L;
                    lastBranchFlag = 65536L;
                } else {
                    branchFlags = dirtyFlags | 0x20L | 0x800L | 0x2000L;
                    lastBranchFlag = 32768L;
                }
                // As in the start branch, these added bits fall outside masks 5 and 6 and do not
                // affect the write-back.
                dirtyFlags = branchFlags | lastBranchFlag;
            }
            Context endAmContext = visitDatetimeEndAmTv.getContext();
            endAmBackground = EndHandlerV ? androidx.appcompat.content.res.AppCompatResources.getDrawable(endAmContext, com.dorlelia.mytown.R.drawable.visit_datetime_am_selected)
                    : androidx.appcompat.content.res.AppCompatResources.getDrawable(endAmContext, com.dorlelia.mytown.R.drawable.visit_datetime_am);
            TextView endAmTv = visitDatetimeEndAmTv;
            endAmTextColor = EndHandlerV ? ViewDataBinding.getColorFromResource(endAmTv, android.R.color.white)
                    : ViewDataBinding.getColorFromResource(endAmTv, com.dorlelia.mytown.R.color.visit_unavailable);
            endPmBackground = EndHandlerV ? androidx.appcompat.content.res.AppCompatResources.getDrawable(visitDatetimeEndPmTv.getContext(), com.dorlelia.mytown.R.drawable.visit_datetime_pm)
                    : androidx.appcompat.content.res.AppCompatResources.getDrawable(visitDatetimeEndPmTv.getContext(), com.dorlelia.mytown.R.drawable.visit_datetime_pm_selected);
            endPmTextColor = EndHandlerV ? ViewDataBinding.getColorFromResource(visitDatetimeEndPmTv, com.dorlelia.mytown.R.color.visit_unavailable)
                    : ViewDataBinding.getColorFromResource(visitDatetimeEndPmTv, android.R.color.white);
        } else {
            // Unused placeholders, since the end write-back below is skipped under the same mask.
            endAmBackground = null;
            endPmTextColor = 0;
            endPmBackground = null;
            endAmTextColor = 0;
        }
        // The write-back uses the same masks as the computation. After invalidateAll (0x4) both
        // pairs are set, while a start-only change (0x1) sets only the start pair.
        if ((dirtyFlags & 6L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.visitDatetimeEndAmTv, endAmBackground);
            this.visitDatetimeEndAmTv.setTextColor(endAmTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.visitDatetimeEndPmTv, endPmBackground);
            this.visitDatetimeEndPmTv.setTextColor(endPmTextColor);
        }
        if ((dirtyFlags & 5L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.visitDatetimeStartAmTv, startAmBackground);
            this.visitDatetimeStartAmTv.setTextColor(startAmTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.visitDatetimeStartPmTv, startPmBackground);
            this.visitDatetimeStartPmTv.setTextColor(startPmTextColor);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4 before the
     * first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): startHandler
        flag 1 (0x2L): endHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
