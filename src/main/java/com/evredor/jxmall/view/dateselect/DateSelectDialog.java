/*
 * Wraps DatePickerDialog, registering itself as its own date-set listener and converting between
 * the platform's 0-based months and the 1-based months used here.
 */
package com.evredor.jxmall.view.dateselect;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * Year/month/day picker dialog. Months are 1-12 here; the chosen date is reported as strings,
 * month and day two digits wide, so "year-month-day" reads as yyyy-MM-dd.
 */
public class DateSelectDialog extends DatePickerDialog implements DatePickerDialog.OnDateSetListener {

    private OnDateSelectListener onDateSelectListener;

    public DateSelectDialog(Context context) {
        super(context);
        setOnDateSetListener(this);
    }

    public void setYearRange(int fromYear, int toYear) {
        Calendar calendar = Calendar.getInstance();
        // clear() removes the time of day, so the limits fall at midnight on 1 January and at
        // midnight at the start of 31 December. The second set overwrites every field the first
        // one set.
        calendar.clear();
        calendar.set(fromYear, Calendar.JANUARY, 1);
        getDatePicker().setMinDate(calendar.getTimeInMillis());
        calendar.set(toYear, Calendar.DECEMBER, 31);
        getDatePicker().setMaxDate(calendar.getTimeInMillis());
    }

    public void setSelectedDate(int year, int month, int day) {
        // The picker counts months from 0, so month 3 here selects picker month 2, March.
        updateDate(year, month - 1, day);
    }

    public void setOnDateSelectListener(OnDateSelectListener onDateSelectListener) {
        this.onDateSelectListener = onDateSelectListener;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        if (onDateSelectListener != null) {
            // The picker's month 0 becomes "01" and day 7 becomes "07". The year is not padded.
            onDateSelectListener.onDateSelected(String.valueOf(year),
                    String.format("%02d", month + 1), String.format("%02d", dayOfMonth));
        }
    }

    public interface OnDateSelectListener {
        void onDateSelected(String year, String month, String day);
    }
}
