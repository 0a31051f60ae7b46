/*
 * Holds the views of a date range picker: a calendar view, plus start and end number pickers with
 * their titles, layouts and confirm texts. It also keeps two bindable ObservableBoolean values for
 * the start and end dates. A subclass passes every view into the constructor, which stores each
 * one in a final field, and the subclass supplies the two setters.
 */
package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;

import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView;

public abstract class DateRangePickerBaseBinding extends ViewDataBinding {
  @NonNull
  public final DateRangeCalendarView calendarView;

  @NonNull
  public final TextView startDateTv;

  @NonNull
  public final TextView endDateTv;

  @NonNull
  public final TextView rangeTitleTv;

  @NonNull
  public final LinearLayout startPickerLayout;

  @NonNull
  public final TextView startPickerTitleTv;

  @NonNull
  public final NumberPicker startPicker;

  @NonNull
  public final TextView endPickerTitleTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final LinearLayout endPickerLayout;

  @NonNull
  public final TextView endPickerConfirmTv;

  @NonNull
  public final NumberPicker endPicker;

  @Bindable
  protected ObservableBoolean startDate;

  @Bindable
  protected ObservableBoolean endDate;

  /**
   * The local field count goes to ViewDataBinding and sets how many observable slots a subclass
   * can register. Each view argument lands in the field of the same name.
   */
  protected DateRangePickerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DateRangeCalendarView calendarView, TextView startDateTv, TextView endDateTv,
      TextView rangeTitleTv, LinearLayout startPickerLayout, TextView startPickerTitleTv,
      NumberPicker startPicker, TextView endPickerTitleTv, TextView confirmTv,
      LinearLayout endPickerLayout, TextView endPickerConfirmTv, NumberPicker endPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.startDateTv = startDateTv;
    this.endDateTv = endDateTv;
    this.rangeTitleTv = rangeTitleTv;
    this.startPickerLayout = startPickerLayout;
    this.startPickerTitleTv = startPickerTitleTv;
    this.startPicker = startPicker;
    this.endPickerTitleTv = endPickerTitleTv;
    this.confirmTv = confirmTv;
    this.endPickerLayout = endPickerLayout;
    this.endPickerConfirmTv = endPickerConfirmTv;
    this.endPicker = endPicker;
  }

  /**
   * Both setters accept null; how a value is observed and applied to the views is up to the
   * subclass.
   */
  public abstract void setStartDate(@Nullable ObservableBoolean startDate);

  public abstract void setEndDate(@Nullable ObservableBoolean endDate);
}
