/*
 * Lets the user pick a day range on a calendar, plus an hour and an AM/PM flag for each end, and
 * then writes the resulting Asia/Seoul range into the Visit. onCreateDialog seeds the calendars,
 * flags and pickers from the visit's current start and end. The calendar listener and the flag
 * buttons then update those fields. onSaveClick reads them back through getStartDateTime and
 * getEndDateTime and saves only a valid range. The start side is read from endPicker and
 * startTimeFlag, which is bound as endDate. The end side is read from startPicker and endTimeFlag,
 * which is bound as startDate.
 */
package com.dorlelia.mytown.ui.visit.issue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.DialogFragment;

import com.archit.calendardaterangepicker.customviews.CalendarListener;
import com.dorlelia.mytown.R;
import com.dorlelia.mytown.databinding.DateRangePickerBaseBinding;
import com.veldadex.mytown.cloud.model.Visit;

import timber.log.Timber;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class VisitDateTimeDialog extends DialogFragment {
  private AlertDialog dialog;
  private Visit visit;
  private Calendar startCalendar;
  private Calendar endCalendar;
  private Activity activity;
  private DateRangePickerBaseBinding binding;
  /**
   * True when the start hour is AM. getStartDateTime reads it to turn the 12-hour picker value
   * into a 24-hour hour.
   */
  private ObservableBoolean startTimeFlag;
  private ObservableBoolean endTimeFlag;

  public VisitDateTimeDialog() {
  }

  public VisitDateTimeDialog(Activity activity, Visit visit) {
    this.activity = activity;
    this.visit = visit;
  }

  private void onStartFlagOn(View view) {
    startTimeFlag.set(true);
  }

  private void onStartFlagOff(View view) {
    startTimeFlag.set(false);
  }

  private void onEndFlagOn(View view) {
    endTimeFlag.set(true);
  }

  private void onEndFlagOff(View view) {
    endTimeFlag.set(false);
  }

  private void onCancelClick(View view) {
    dialog.dismiss();
  }

  private void onSaveClick(View view) {

    // Either hour left at index 0 stops the save before any DateTime is built.
    if((binding.endPicker.getValue() == 0) ||
      (binding.startPicker.getValue() == 0)) {
      Toast.makeText(getContext(), R.string.visit_datetime_empty_time,Toast.LENGTH_SHORT).show();
      return;
    }
    DateTime cur = DateTime.now(DateTimeZone.forID("Asia/Seoul"));
    DateTime start = getStartDateTime();
    DateTime end = getEndDateTime();
    // Only a range that has both ends, is not zero-length, is not reversed and ends after the
    // current Seoul time reaches setTimeRange. Each failed check shows its own toast and leaves
    // the dialog open.
    if((start == null) || (end == null)) {
      Toast.makeText(getContext(), R.string.visit_datetime_null_message,Toast.LENGTH_SHORT).show();
    } else {
      if(end.isEqual(start)) {
        Toast.makeText(getContext(), R.string.visit_datetime_equal_message,Toast.LENGTH_SHORT).show();
      } else if(end.isBefore(start)) {
        Toast.makeText(getContext(), R.string.visit_datetime_end_earlier_than_start_message,Toast.LENGTH_SHORT).show();
      } else if(end.isBefore(cur)) {
        Toast.makeText(getContext(), R.string.visit_datetime_end_earlier_than_now_message,Toast.LENGTH_SHORT).show();
      } else {
        visit.setTimeRange(getStartDateTime(), getEndDateTime());
        dialog.dismiss();
      }
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {

    if(activity == null) {
      Timber.i("Dialog Restored");
      dialog = new AlertDialog.Builder(getActivity()).create();
      return dialog;
    }

    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.dialog_visit_datetime, null, false);

    String[] arr = getResources().getStringArray(R.array.hours);

    // These calendars seed the selected range, the two AM/PM flags and the picker hours, and the
    // calendar listener later replaces them.
    startCalendar = visit.getStartTime().toCalendar(Locale.KOREA);
    endCalendar = visit.getEndTime().toCalendar(Locale.KOREA);

    // AM 체크 플래그
    startTimeFlag = new ObservableBoolean(startCalendar.get(Calendar.AM_PM) == Calendar.AM);
    endTimeFlag = new ObservableBoolean(endCalendar.get(Calendar.AM_PM) == Calendar.AM);

    // 데이터바인딩 값 설정
    binding.setEndDate(startTimeFlag);
    binding.setStartDate(endTimeFlag);

    // 클릭 리스너
    binding.confirmTv.setOnClickListener(this::onStartFlagOn);
    binding.endPickerConfirmTv.setOnClickListener(this::onStartFlagOff);
    binding.rangeTitleTv.setOnClickListener(this::onEndFlagOn);
    binding.startPickerTitleTv.setOnClickListener(this::onEndFlagOff);
    binding.endPicker.setDisplayedValues(arr);
    binding.startPicker.setDisplayedValues(arr);

    // 피커 최소 최대값 설정
    binding.endPicker.setMinValue(0);
    // Picker indexes run from 0 to arr.length - 1, and each index shows the matching string from
    // R.array.hours.
    binding.endPicker.setMaxValue(arr.length - 1);
    binding.startPicker.setMinValue(0);
    binding.startPicker.setMaxValue(arr.length - 1);

    // 피커 시작값 설정
    binding.endPicker.setValue((startCalendar.get(Calendar.HOUR) == 0) ? 12 : startCalendar.get(Calendar.HOUR));
    // For both pickers, midnight shows as 12 so it never lands on the empty value 0. Other hours
    // are set to their 12-hour value, e.g. 15:00 sets 3.
    binding.startPicker.setValue((endCalendar.get(Calendar.HOUR) == 0) ? 12 : endCalendar.get(Calendar.HOUR));

    // 키보드 내려오지 않게
    binding.endPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    binding.startPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

    // 시작일 ~ 오늘부터 1주일 뒤
    Calendar todayDate = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"), Locale.KOREA);
    Calendar lastDate = (Calendar)((Calendar)todayDate.clone()).clone();
    lastDate.add(Calendar.DAY_OF_MONTH, 7);
    // Selectable days run from the visit's current start day to seven days after today in Seoul.
    binding.calendarView.setSelectableDateRange(startCalendar, lastDate);

    binding.calendarView.setSelectedDateRange(startCalendar, endCalendar);

    // 달력 변경 리스너
    binding.calendarView.setCalendarListener(new CalendarListener() {
      @Override
      public void onFirstDateSelected(Calendar calendar) {
        // After a single tap, start and end are the same day; a later range selection replaces
        // both.
        startCalendar = calendar;
        endCalendar = calendar;
      }

      @Override
      public void onDateRangeSelected(Calendar calendar, Calendar calendar1) {
        startCalendar = calendar;
        endCalendar = calendar1;

      }
    });


    // 취소 & 확인 리스너
    binding.startDateTv.setOnClickListener(this::onCancelClick);
    binding.endPickerTitleTv.setOnClickListener(this::onSaveClick);

    builder.setView(binding.getRoot());
    dialog = builder.create();
    return dialog;
  }

  public DateTime getStartDateTime() {
    if(startCalendar == null) {
      return null;
    }
    int hours = binding.endPicker.getValue();
    // Converts to 24-hour time. AM with 12 becomes 24, which % 24 turns into 0. PM adds 12 to
    // every hour except 12. So AM 12 gives 0, AM 5 gives 5, PM 3 gives 15 and PM 12 gives 12.
    // Index 0 stays 0.
    if(hours != 0 && (startTimeFlag.get() && hours == 12 || !startTimeFlag.get() && hours != 12)) {
      hours += 12;
    }
    // Joda months run from 1 to 12 while Calendar.MONTH starts at 0, hence the + 1; minutes and
    // seconds are always zero.
    return new DateTime(
      startCalendar.get(Calendar.YEAR),
      startCalendar.get(Calendar.MONTH) + 1,
      startCalendar.get(Calendar.DAY_OF_MONTH),
      hours % 24,
      0, 0 , 0,
      DateTimeZone.forID("Asia/Seoul"));

  }

  public DateTime getEndDateTime() {
    if(endCalendar == null) {
      return null;
    }
    int hours = binding.startPicker.getValue();
    // Same conversion as the start time, using endTimeFlag.
    if(hours != 0 && (endTimeFlag.get() && hours == 12 || !endTimeFlag.get() && hours != 12)) {
      hours += 12;
    }

    return new DateTime(
      endCalendar.get(Calendar.YEAR),
      endCalendar.get(Calendar.MONTH) + 1,
      endCalendar.get(Calendar.DAY_OF_MONTH),
      hours % 24,
      0, 0 , 0,
      DateTimeZone.forID("Asia/Seoul"));
  }
}
