package com.aw.citycommunity.widget.datetime;

import java.util.Date;

/**
 * Result of BirthdayPicker: the chosen date, and in the period modes the chosen day period
 * (its text and index) as well.
 */
public abstract class DateSelectListener {

    public abstract void onDateSelected(Date date);

    /** Day period chosen after the date (period modes). */
    public void onPeriodSelected(Date date, String period, int index) {
        onDateSelectedWithIndex(date, period, index);
    }

    /** Same result as onPeriodSelected, for listeners that name it this way. */
    public void onDateSelectedWithIndex(Date date, String period, int index) {
        onDateTimeSelected(date, period, index);
    }

    /** Same result as onPeriodSelected, for listeners that name it this way. */
    public void onDateTimeSelected(Date date, String period, int index) {
    }
}
