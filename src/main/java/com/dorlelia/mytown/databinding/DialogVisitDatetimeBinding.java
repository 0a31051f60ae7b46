package com.dorlelia.mytown.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.dorlelia.mytown.R;

/**
 * Binds the visit date/time dialog: each AM/PM pair is restyled from its flag (true is AM), the
 * pair beside startPicker from startDate and the pair beside endPicker from endDate, as in
 * VisitDatetimeBinding. Dirty bits: 0x1 startDate, 0x2 endDate, 0x4 full rebind.
 */
public class DialogVisitDatetimeBinding extends DateRangePickerBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // All twelve views are found by their binding tags; slot 0 is the root.
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;

    public DialogVisitDatetimeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogVisitDatetimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: slot 0 observes startDate, slot 1 endDate.
        super(bindingComponent, root, 2
            , (com.archit.calendardaterangepicker.customviews.DateRangeCalendarView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.NumberPicker) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.NumberPicker) bindings[12]
            );
        this.rangeTitleTv.setTag(null);
        this.startPickerTitleTv.setTag(null);
        this.confirmTv.setTag(null);
        this.endPickerConfirmTv.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setStartDate(ObservableBoolean StartDate) {
        updateRegistration(0, StartDate);
        this.startDate = StartDate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setEndDate(ObservableBoolean EndDate) {
        updateRegistration(1, EndDate);
        this.endDate = EndDate;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    /**
     * An ObservableBoolean reports its change with field id 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null flag counts as false: PM is the chosen half.
        if ((dirtyFlags & 0x5L) != 0) {
            bindAmPm(rangeTitleTv, startPickerTitleTv, startDate != null && startDate.get());
        }
        if ((dirtyFlags & 0x6L) != 0) {
            bindAmPm(confirmTv, endPickerConfirmTv, endDate != null && endDate.get());
        }
    }

    /**
     * The chosen half gets white text on its selected background, the other one its plain
     * background and visit_unavailable text.
     */
    private static void bindAmPm(TextView am, TextView pm, boolean isAm) {
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(am, AppCompatResources.getDrawable(am.getContext(),
                isAm ? R.drawable.visit_datetime_am_selected : R.drawable.visit_datetime_am));
        am.setTextColor(getColorFromResource(am, isAm ? android.R.color.white : R.color.visit_unavailable));
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(pm, AppCompatResources.getDrawable(pm.getContext(),
                isAm ? R.drawable.visit_datetime_pm : R.drawable.visit_datetime_pm_selected));
        pm.setTextColor(getColorFromResource(pm, isAm ? R.color.visit_unavailable : android.R.color.white));
    }
    // dirty flag; 0x1L: startDate, 0x2L: endDate, 0x4L: rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
