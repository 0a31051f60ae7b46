/*
 * Base binding for a date range picker layout. It exposes a calendar view, start and end number
 * pickers, their AM and PM labels and the two layouts around them as public fields. It also
 * declares two ObservableBoolean variables, one for the start side and one for the end side, whose
 * setters a subclass supplies.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView;

public abstract class DateRangeBaseBinding extends ViewDataBinding {
    // views
    public final DateRangeCalendarView calendar;
    public final TextView startDateText;
    public final TextView visitDatetimeStartAmTv;
    public final LinearLayout rangeLayout;
    public final TextView visitDatetimeStartPmTv;
    public final NumberPicker startPicker;
    public final TextView visitDatetimeEndAmTv;
    public final LinearLayout pickerLayout;
    public final TextView visitDatetimeEndPmTv;
    public final NumberPicker endPicker;
    // variables
    protected androidx.databinding.ObservableBoolean endHandler;
    protected androidx.databinding.ObservableBoolean startHandler;

    /**
     * Parameter names differ from the fields they fill. start goes to startDateText, endDate to
     * visitDatetimeStartAmTv and endText to visitDatetimeEndPmTv.
     */
    protected DateRangeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DateRangeCalendarView calendar
        , TextView start
        , TextView endDate
        , LinearLayout rangeLayout
        , TextView monthText
        , NumberPicker startPicker
        , TextView yearText
        , LinearLayout pickerLayout
        , TextView endText
        , NumberPicker endPicker
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendar = calendar;
        this.startDateText = start;
        this.visitDatetimeStartAmTv = endDate;
        this.rangeLayout = rangeLayout;
        // In the same way monthText fills visitDatetimeStartPmTv and yearText fills
        // visitDatetimeEndAmTv, so a subclass passes views by position rather than by the
        // parameter names.
        this.visitDatetimeStartPmTv = monthText;
        this.startPicker = startPicker;
        this.visitDatetimeEndAmTv = yearText;
        this.pickerLayout = pickerLayout;
        this.visitDatetimeEndPmTv = endText;
        this.endPicker = endPicker;
    }
    public abstract void setEndHandler(androidx.databinding.ObservableBoolean EndHandler);
    public abstract void setStartHandler(androidx.databinding.ObservableBoolean StartHandler);
}
