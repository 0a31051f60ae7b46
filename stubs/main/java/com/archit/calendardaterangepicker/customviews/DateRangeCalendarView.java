// Stand-in for the date range calendar library's DateRangeCalendarView: that library is not served
// by Maven Central. A plain month grid: arrows move between months, a tap picks the first date, a
// second tap on a later or equal date picks the range; only days in the selectable range respond.
package com.archit.calendardaterangepicker.customviews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** A month calendar on which the user selects a range of days. */
public class DateRangeCalendarView extends LinearLayout {

    private static final int DAYS_IN_WEEK = 7;
    private static final int WEEKS_SHOWN = 6;
    private static final int EDGE_COLOR = Color.rgb(0x1E, 0x63, 0xC8);
    private static final int RANGE_COLOR = Color.rgb(0xC8, 0xDC, 0xF5);

    private final TextView monthTitle;
    private final TextView[] weekdayCells = new TextView[DAYS_IN_WEEK];
    private final TextView[] dayCells = new TextView[DAYS_IN_WEEK * WEEKS_SHOWN];

    /** Midnight of the first day of the shown month; its time zone is used for every day. */
    private Calendar month;
    private int weekOffset;
    private Calendar selectableStart;
    private Calendar selectableEnd;
    private Calendar firstDate;
    private Calendar lastDate;
    private CalendarListener listener;

    public DateRangeCalendarView(Context context, AttributeSet attrs) {
        // attrs reaches only LinearLayout here, so the view's own XML styling attributes, such as
        // its colours, have no effect in this stub, unlike the library's view, which reads them;
        // the fixed colours above are used instead.
        super(context, attrs);
        setOrientation(VERTICAL);

        LinearLayout header = new LinearLayout(context);
        TextView previous = cell(context, "<");
        previous.setOnClickListener(view -> moveMonth(-1));
        monthTitle = cell(context, "");
        TextView next = cell(context, ">");
        next.setOnClickListener(view -> moveMonth(1));
        header.addView(previous, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        header.addView(monthTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 5f));
        header.addView(next, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(header);

        addView(row(context, weekdayCells, 0));
        for (int week = 0; week < WEEKS_SHOWN; week++) {
            addView(row(context, dayCells, week * DAYS_IN_WEEK));
        }

        month = startOfMonth(Calendar.getInstance());
        render();
    }

    public void setCalendarListener(CalendarListener listener) {
        this.listener = listener;
    }

    /** Shows the month that holds the given day. */
    public void setCurrentMonth(Calendar calendar) {
        month = startOfMonth(calendar);
        render();
    }

    /** Makes the given weekday the first column: 0 is Sunday, 1 Monday, up to 6 Saturday. */
    public void setWeekOffset(int weekOffset) {
        this.weekOffset = ((weekOffset % DAYS_IN_WEEK) + DAYS_IN_WEEK) % DAYS_IN_WEEK;
        render();
    }

    /** Only days from start to end, both included, can be picked. */
    public void setSelectableDateRange(Calendar start, Calendar end) {
        selectableStart = (Calendar) start.clone();
        selectableEnd = (Calendar) end.clone();
        render();
    }

    /** Marks the days from start to end as selected and shows the month of start. */
    public void setSelectedDateRange(Calendar start, Calendar end) {
        firstDate = (Calendar) start.clone();
        lastDate = (Calendar) end.clone();
        month = startOfMonth(start);
        render();
    }

    private void moveMonth(int months) {
        month.add(Calendar.MONTH, months);
        render();
    }

    private void onDayClicked(Calendar day) {
        if (firstDate == null || lastDate != null || dayKey(day) < dayKey(firstDate)) {
            firstDate = day;
            lastDate = null;
            render();
            if (listener != null) {
                listener.onFirstDateSelected((Calendar) day.clone());
            }
        } else {
            lastDate = day;
            render();
            if (listener != null) {
                listener.onDateRangeSelected((Calendar) firstDate.clone(), (Calendar) day.clone());
            }
        }
    }

    private void render() {
        SimpleDateFormat titleFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
        titleFormat.setTimeZone(month.getTimeZone());
        monthTitle.setText(titleFormat.format(month.getTime()));

        String[] weekdays = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        for (int column = 0; column < DAYS_IN_WEEK; column++) {
            weekdayCells[column].setText(weekdays[Calendar.SUNDAY + (weekOffset + column) % DAYS_IN_WEEK]);
        }

        int firstColumn = (month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY - weekOffset
                + DAYS_IN_WEEK) % DAYS_IN_WEEK;
        int daysInMonth = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int index = 0; index < dayCells.length; index++) {
            TextView cell = dayCells[index];
            int dayOfMonth = index - firstColumn + 1;
            if (dayOfMonth < 1 || dayOfMonth > daysInMonth) {
                cell.setText("");
                cell.setOnClickListener(null);
                cell.setClickable(false);
                cell.setBackgroundColor(Color.TRANSPARENT);
                continue;
            }
            final Calendar day = (Calendar) month.clone();
            day.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            int key = dayKey(day);
            boolean selectable = (selectableStart == null || key >= dayKey(selectableStart))
                    && (selectableEnd == null || key <= dayKey(selectableEnd));
            boolean edge = (firstDate != null && key == dayKey(firstDate))
                    || (lastDate != null && key == dayKey(lastDate));
            boolean inRange = firstDate != null && lastDate != null
                    && key > dayKey(firstDate) && key < dayKey(lastDate);

            cell.setText(String.valueOf(dayOfMonth));
            cell.setEnabled(selectable);
            if (selectable) {
                cell.setOnClickListener(view -> onDayClicked(day));
            } else {
                cell.setOnClickListener(null);
                cell.setClickable(false);
            }
            cell.setBackgroundColor(edge ? EDGE_COLOR : inRange ? RANGE_COLOR : Color.TRANSPARENT);
            cell.setTextColor(edge ? Color.WHITE : selectable ? Color.BLACK : Color.LTGRAY);
        }
    }

    private static LinearLayout row(Context context, TextView[] cells, int from) {
        LinearLayout row = new LinearLayout(context);
        for (int column = 0; column < DAYS_IN_WEEK; column++) {
            cells[from + column] = cell(context, "");
            row.addView(cells[from + column], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        return row;
    }

    private static TextView cell(Context context, String text) {
        TextView cell = new TextView(context);
        cell.setText(text);
        cell.setTextColor(Color.BLACK);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 12, 0, 12);
        return cell;
    }

    private static Calendar startOfMonth(Calendar calendar) {
        Calendar start = (Calendar) calendar.clone();
        start.set(Calendar.DAY_OF_MONTH, 1);
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        return start;
    }

    /** Orders days by their own year, month and day, whatever their time zones. */
    private static int dayKey(Calendar calendar) {
        return calendar.get(Calendar.YEAR) * 10000 + calendar.get(Calendar.MONTH) * 100
                + calendar.get(Calendar.DAY_OF_MONTH);
    }
}
