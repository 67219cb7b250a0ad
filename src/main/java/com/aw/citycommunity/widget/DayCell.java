package com.aw.citycommunity.widget;

/**
 * One day cell of ScoreMonthView: the day number as text ("" for cells outside the month) and
 * whether the day is marked.
 */
public class DayCell {
    public String text;
    public boolean selected;

    public DayCell(String text) {
        this.text = text;
    }
}
