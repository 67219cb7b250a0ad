package com.aw.citycommunity.widget;

import java.util.Calendar;

/**
 * Builds the day cells of a month for ScoreMonthView: 6 rows of 7 days, weeks starting on
 * Sunday; cells before the first and after the last day have empty text.
 */
public class ScoreDataProvider {
    private static final ScoreDataProvider INSTANCE = new ScoreDataProvider();

    public static ScoreDataProvider getInstance() {
        return INSTANCE;
    }

    /**
     * @param month 1-based month
     */
    public DayCell[][] getMonthCells(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int firstColumn = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        DayCell[][] cells = new DayCell[6][7];
        for (int i = 0; i < 6; i++) {
            for (int j = 0; j < 7; j++) {
                int day = i * 7 + j - firstColumn + 1;
                cells[i][j] = new DayCell(day >= 1 && day <= days ? String.valueOf(day) : "");
            }
        }
        return cells;
    }
}
