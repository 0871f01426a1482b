/*
 * Provides a date picker dialog that lets the user choose only a year and a month. It has a fixed
 * title, and the day column is hidden by reflection. The allowed range starts at the given date
 * and ends twenty years later.
 */
package com.brinetec.android.plugin.keyboard;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import java.lang.reflect.Field;
import java.util.Calendar;

final class ExpiryDatePickerDialog
        extends DatePickerDialog {
    public ExpiryDatePickerDialog(Activity activity, int theme, DatePickerDialog.OnDateSetListener listener, int year, int month, int day) {
        super(activity, theme, listener, year, month, day);
        setTitle("设置有效期");
        activity.getWindow().setSoftInputMode(3);
        DatePicker datepicker = getDatePicker();
        try {
            // Hide the day column so only year and month can be picked
            Field[] fields = datepicker.getClass().getDeclaredFields();
            for (Field f : fields) {
                if ((f.getName().equals("mDayPicker")) || (f.getName().equals("mDaySpinner"))) {
                    f.setAccessible(true);
                    Object dayPicker = new Object();
                    dayPicker = f.get(datepicker);
                    ((View) dayPicker).setVisibility(8);
                }
            }
        } catch (SecurityException e) {
            e.getMessage();
        } catch (IllegalArgumentException e) {
            e.getMessage();
        } catch (IllegalAccessException ie) {
            ie.getMessage();
        }
        // The minimum is the given date less 1800 ms. The day of the month keeps the given value,
        // because it can't be chosen.
        Calendar calendat = Calendar.getInstance();
        calendat.set(year, month, day);
        datepicker.setMinDate(calendat.getTimeInMillis() - 1800L);
        Calendar calendar2 = Calendar.getInstance();
        // Twenty years are added to the year, e.g. a start year of 2030 allows years up to 2050.
        calendar2.set(year + 20, month, day);
        datepicker.setMaxDate(calendar2.getTimeInMillis());
    }

    @Override
    public final void onDateChanged(DatePicker view, int year, int month, int day) {
        super.onDateChanged(view, year, month, day);
        // The title is set again after the base handler runs, so it stays the same after every
        // change.
        setTitle("设置有效期");
    }
}
