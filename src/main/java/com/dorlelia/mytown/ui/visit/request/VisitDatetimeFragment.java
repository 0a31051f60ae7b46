/*
 * Lets the user pick a visit date, or a date range within the next week, plus one hour each for
 * start and end, each with an AM/PM toggle. The calendar listener stores the chosen dates, the
 * NumberPickers hold hour indexes and two ObservableBooleans hold the AM/PM choices. Nothing is
 * combined until the host calls getStartDateTime and getEndDateTime. Each getter returns null
 * while its date is unset or its picker is on index 0; otherwise it turns the index and the toggle
 * into a 24-hour time on the chosen date.
 */
package com.dorlelia.mytown.ui.visit.request;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.databinding.DateRangeBaseBinding;

import dagger.android.support.AndroidSupportInjection;

import app.ble.scan.StringTable;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class VisitDatetimeFragment extends Fragment {

    /**
     * true means AM and false means PM. The end-labelled AM/PM views change startAmPm, which is
     * bound as the end handler; the start-labelled views change endAmPm, which is bound as the
     * start handler.
     */
    private final ObservableBoolean startAmPm = new ObservableBoolean(true);
    private final ObservableBoolean endAmPm = new ObservableBoolean(true);
    private DateRangeBaseBinding binding;
    private Calendar startDate;
    /**
     * Set only by the calendar listener. The activity reuses the same fragment instance, so these
     * values survive when the view is rebuilt.
     */
    private Calendar endDate;

    private void onStartAmClick(View view) {
        startAmPm.set(true);
    }

    private void onStartPmClick(View view) {
        startAmPm.set(false);
    }

    private void onEndAmClick(View view) {
        endAmPm.set(true);
    }

    private void onEndPmClick(View view) {
        endAmPm.set(false);
    }

    /**
     * Combines endDate with the hour on startPicker and the endAmPm toggle.
     */
    public DateTime getEndDateTime() {
        if (endDate == null) {
            return null;
        }

        int rawHour = binding.startPicker.getValue();

        // reject index 0
        if (rawHour == 0) {
            return null;
        }

        // Index 12 is the noon/midnight case. With AM it becomes 24, and the % 24 below turns that
        // into 0, so AM 12 is midnight at the start of the chosen day; with PM it stays 12. Other
        // indexes keep their value for AM and gain 12 for PM, so PM 3 gives 15.
        int hour = endAmPm.get()
                ? rawHour == 12 ? rawHour + 12 : rawHour
                : rawHour == 12 ? rawHour : rawHour + 12;

        // Calendar months start at 0 and Joda months at 1, hence the +1. The hour is read in the
        // named zone, the one the calendar's dates are taken in.
        return new DateTime(endDate.get(Calendar.YEAR),
                endDate.get(Calendar.MONTH) + 1,
                endDate.get(Calendar.DATE),
                hour % 24, 0, 0, 0,
                DateTimeZone.forID(StringTable.resolveName(1419432299128256020L)));
    }

    /**
     * Mirror of getEndDateTime for startDate, reading endPicker and the startAmPm toggle.
     */
    public DateTime getStartDateTime() {
        if (startDate == null) {
            return null;
        }

        int rawHour = binding.endPicker.getValue();

        // reject index 0
        if (rawHour == 0) {
            return null;
        }

        int hour = startAmPm.get()
                ? rawHour == 12 ? rawHour + 12 : rawHour
                : rawHour == 12 ? rawHour : rawHour + 12;

        return new DateTime(startDate.get(Calendar.YEAR),
                startDate.get(Calendar.MONTH) + 1,
                startDate.get(Calendar.DATE),
                hour % 24, 0, 0, 0,
                DateTimeZone.forID(StringTable.resolveName(1419432346372896276L)));
    }

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_visit_datetime, container, false);

        // Labels for both pickers. A picker's value is an index into this array, and the getters
        // use that index directly as the hour number.
        String[] hours = getResources().getStringArray(R.array.hours);

        binding.setEndHandler(startAmPm);
        binding.setStartHandler(endAmPm);

        binding.visitDatetimeEndAmTv.setOnClickListener(view ->
                onStartAmClick(view)
        );
        binding.visitDatetimeEndPmTv.setOnClickListener(view ->
                onStartPmClick(view)
        );
        binding.visitDatetimeStartAmTv.setOnClickListener(view ->
                onEndAmClick(view)
        );
        binding.visitDatetimeStartPmTv.setOnClickListener(view ->
                onEndPmClick(view)
        );

        binding.endPicker.setDisplayedValues(hours);
        binding.startPicker.setDisplayedValues(hours);

        binding.endPicker.setMinValue(0);
        binding.endPicker.setMaxValue(hours.length - 1);
        binding.startPicker.setMinValue(0);
        binding.startPicker.setMaxValue(hours.length - 1);

        // Blocks focus on each picker's inner text field, so hours are chosen by scrolling rather
        // than by typing.
        binding.endPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        binding.startPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        // Today is taken in a named time zone with the Korean locale, so the selectable window
        // follows that zone's date rather than the device's.
        Calendar today = Calendar.getInstance(TimeZone.getTimeZone(StringTable.resolveName(1419432393617536532L)), Locale.KOREA);
        binding.calendar.setWeekOffset(0);
        binding.calendar.setCurrentMonth(today);
        Calendar start = (Calendar) today.clone();
        Calendar end = (Calendar) start.clone();
        // Selectable dates run from today through seven days later; on the 3rd, for example, the
        // last selectable date is the 10th.
        end.add(Calendar.DATE, 7);
        binding.calendar.setSelectableDateRange(start, end);

        binding.calendar.setCalendarListener(new com.archit.calendardaterangepicker.customviews.CalendarListener() {
            @Override
            public void onFirstDateSelected(Calendar clickedDate) {
                startDate = clickedDate;
                endDate = clickedDate;
            }

            @Override
            public void onDateRangeSelected(Calendar startDate, Calendar endDate) {
                VisitDatetimeFragment.this.startDate = startDate;
                VisitDatetimeFragment.this.endDate = endDate;
            }
        });

        return binding.getRoot();
    }
}
