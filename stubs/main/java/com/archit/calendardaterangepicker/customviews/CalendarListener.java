// Stand-in for the date range calendar library's CalendarListener: that library is not served by
// Maven Central.
package com.archit.calendardaterangepicker.customviews;

import java.util.Calendar;

/** Told when DateRangeCalendarView's user picks a first date, then the end of a range. */
public interface CalendarListener {

    void onFirstDateSelected(Calendar startDate);

    void onDateRangeSelected(Calendar startDate, Calendar endDate);
}
