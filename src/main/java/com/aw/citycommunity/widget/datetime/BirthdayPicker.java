/*
 * Wraps a DatePickerDialog, opened on today's date, in a DialogFragment; the factory methods
 * choose the period list, or null for date only. When a date is set, it becomes a Date at local
 * midnight and goes to onDateSelected. If periods exist, a plain list dialog follows, and its
 * choice goes to onPeriodSelected with the same Date.
 */
package com.aw.citycommunity.widget.datetime;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Date picker dialog. In the period modes a list of day periods follows the date; the result goes
 * to the DateSelectListener (onDateSelected, then onPeriodSelected in the period modes).
 */
public class BirthdayPicker extends DialogFragment {
    private static final String TAG = "BirthdayPicker";
    private static final String[] PERIODS = {"上午", "下午", "晚上"};
    private static final String[] PERIODS_WITH_ALL_DAY = {"全天", "上午", "下午", "晚上"};

    private FragmentManager fragmentManager;
    private DateSelectListener listener;
    /**
     * Null means date only; otherwise these are the items of the follow-up list, and the chosen
     * index is reported with the text.
     */
    private String[] periods;

    /** Date only. */
    public static BirthdayPicker newInstance(FragmentManager fm, DateSelectListener listener) {
        return create(fm, listener, null);
    }

    /** Date, then a day period; with allDay the first period is the whole day. */
    public static BirthdayPicker newInstance(FragmentManager fm, DateSelectListener listener, boolean allDay) {
        // With allDay, index 0 is the whole day, and every other period's index is one higher than
        // in PERIODS.
        return create(fm, listener, allDay ? PERIODS_WITH_ALL_DAY : PERIODS);
    }

    /** Date, then a day period. */
    public static BirthdayPicker newInstanceWithPeriod(FragmentManager fm, DateSelectListener listener) {
        return create(fm, listener, PERIODS);
    }

    private static BirthdayPicker create(FragmentManager fm, DateSelectListener listener, String[] periods) {
        BirthdayPicker picker = new BirthdayPicker();
        picker.fragmentManager = fm;
        picker.listener = listener;
        picker.periods = periods;
        return picker;
    }

    public void show() {
        // Guards against adding the fragment twice when show is called again while it is still
        // attached.
        if (!isAdded()) {
            show(fragmentManager, TAG);
        }
    }

    public void showPicker() {
        show();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        return new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                // clear() zeroes hour, minute, second and millisecond, so the Date is local
                // midnight of the picked day; month is 0-based, as DatePicker supplies it.
                picked.clear();
                picked.set(year, month, dayOfMonth);
                onDatePicked(picked.getTime());
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    private void onDatePicked(final Date date) {
        // Without a listener nothing is reported, and the period list is not shown either.
        if (listener == null) {
            return;
        }
        listener.onDateSelected(date);
        // getActivity() is null once the fragment is detached; in that case the period list is
        // skipped even though onDateSelected has already run.
        if (periods != null && getActivity() != null) {
            new AlertDialog.Builder(getActivity())
                    .setItems(periods, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // which is the row index in periods, so the text and index passed
                            // always match.
                            listener.onPeriodSelected(date, periods[which], which);
                        }
                    })
                    .show();
        }
    }
}
