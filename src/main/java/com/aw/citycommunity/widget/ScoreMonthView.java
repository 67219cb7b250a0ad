/*
 * Draws a calendar month as a 7-column grid in a canvas, with each selected day marked by a filled
 * circle and the current day-of-month shown as "今". onSizeChanged precomputes cell regions for 4,
 * 5 and 6 row layouts. On each draw, drawMonth picks the layout from the provider's cell text,
 * then marks and labels every cell, and drawGrid overlays the separator lines. The selection comes
 * from setSelectDays as "year-month-day" strings, and the year and month default to the current
 * ones in the constructor.
 */
package com.aw.citycommunity.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.ShapeDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.aw.citycommunity.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;


public class ScoreMonthView extends View {

    /**
     * One region grid per possible row count, rebuilt on every size change so drawMonth can pick
     * one without recomputing bounds.
     */
    private final Region[][] regions4Rows = new Region[4][7];//4行
    private final Region[][] regions5Rows = new Region[5][7];//5行
    private final Region[][] regions6Rows = new Region[6][7];//6行

    /**
     * Per-row-count buffers that drawMonth refills each draw with references to the provider's
     * cells.
     */
    private final DayCell[][] cells4Rows = new DayCell[4][7];//4行
    private final DayCell[][] cells5Rows = new DayCell[5][7];//5行
    private final DayCell[][] cells6Rows = new DayCell[6][7];//6行

    private int viewWidth;
    private int viewHeight;

    private int year;
    private int month;

    private String todayText;

    /**
     * Set by drawMonth to 4, 5 or 6 and read by drawGrid; it stays 0 until the first drawMonth.
     */
    private int rowCount;

    private float dayTextSize;
    private float smallTextSize;

    private int cellWidth;

    private List<String> selectDays;

    /**
     * Multiplied by the view size in onDraw to translate the month; at 0 the month is drawn
     * untranslated.
     */
    private int rowOffset = 0;
    private int columnOffset = 0;

    private ScoreDataProvider dataProvider = ScoreDataProvider.getInstance();
    private ColorProvider colorProvider = ColorProvider.getInstance();

    protected Paint paint;

    public ScoreMonthView(Context context) {
        this(context, null);
    }


    public ScoreMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG | Paint.LINEAR_TEXT_FLAG);
        selectDays = new ArrayList<>();
        paint.setTextAlign(Paint.Align.CENTER);

        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Calendar.MONTH is zero-based, so 1 is added to get a 1 to 12 month that matches the
        // selection keys.
        setYearMonth(calendar.get(Calendar.YEAR)
                , calendar.get(Calendar.MONTH) + 1);

        // Only the day number is kept, so drawDayText matches on that number text alone.
        todayText = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int w = MeasureSpec.getSize(widthMeasureSpec);
        // The height always follows the width at a 2:1 ratio and ignores the height spec; a 720 px
        // width gives 360 px.
        final int h = (int) (w * 2f / 4);
        setMeasuredDimension(w,h);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        final int viewWidth = w;
        final int viewHeight = h;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        // Row heights for 4, 5 and 6 rows, truncated to int; for h = 360 they are 90, 72 and 60.
        final int[] rowHeights = new int[]{
                (int) (viewHeight / 4f)
                , (int) (viewHeight / 5f)
                , (int) (viewHeight / 6f)
        };

        // Truncated column width; for w = 720 it is 102, so the seven regions end at 714.
        final int unitWidth = (int) (viewWidth / 7f);
        this.cellWidth = unitWidth;

        // Text scales with the width: 720 px gives 36 px day text and 18 px small text.
        dayTextSize = viewWidth / 20f;

        paint.setTextSize(dayTextSize);
        float measuredTextHeight = paint.getFontMetrics().bottom - paint.getFontMetrics().top;

        smallTextSize = viewWidth/40f ;
        paint.setTextSize(smallTextSize);

        for (int i = 0; i < regions4Rows.length; i++) {
            for (int j = 0; j < regions4Rows[i].length; j++) {
                final Region region = new Region();
                // Cell (i, j) spans columns j*unitWidth to (j+1)*unitWidth and rows i*rowHeight to
                // (i+1)*rowHeight.
                region.set(j * unitWidth, i * rowHeights[0]
                        , j * unitWidth + unitWidth, i * rowHeights[0] + rowHeights[0]);

                regions4Rows[i][j] = region;
            }
        }

        for (int i = 0; i < regions5Rows.length; i++) {
            for (int j = 0; j < regions5Rows[i].length; j++) {
                final Region region = new Region();
                region.set(j * unitWidth, i * rowHeights[1]
                        , j * unitWidth + unitWidth, i * rowHeights[1] + rowHeights[1]);

                regions5Rows[i][j] = region;

            }
        }


        for (int i = 0; i < regions6Rows.length; i++) {
            for (int j = 0; j < regions6Rows[i].length; j++) {
                final Region region = new Region();
                region.set(j * unitWidth, i * rowHeights[2]
                        , j * unitWidth + unitWidth, i * rowHeights[2] + rowHeights[2]);

                regions6Rows[i][j] = region;

            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawMonth(canvas, columnOffset * viewWidth
                , rowOffset * viewHeight
                , year
                , month);

        // The grid is drawn after the month so the lines sit over the circles, and drawMonth must
        // already have set rowCount.
        drawGrid(canvas);

    }

    void setYearMonth(int year, int month) {
        this.year = year;
        this.month = month;
    }


    private void drawMonth(Canvas canvas, int dx, int dy, int year, int month) {

        canvas.save();
        canvas.translate(dx, dy);
        //日
        final DayCell[][] cells = dataProvider.getMonthCells(year, month);

        //处理行数
        final Region[][] currentRegions;
        final DayCell[][] currentCells;

        // The row count is chosen from whether the first cell of row index 4 or 5 has text. This
        // relies on the provider returning at least six rows with non-null cells at [4][0] and
        // [5][0].
        if (TextUtils.isEmpty(cells[4][0].text)) {
            this.rowCount = 4;
            currentRegions = regions4Rows;
            // copyCells copies only the first rowCount rows of references, so rows beyond the
            // chosen layout are never drawn.
            clearCells(cells4Rows);
            currentCells = copyCells(cells, cells4Rows);
        } else if (TextUtils.isEmpty(cells[5][0].text)) {
            this.rowCount = 5;
            currentRegions = regions5Rows;
            clearCells(cells5Rows);
            currentCells = copyCells(cells, cells5Rows);
        } else {
            this.rowCount = 6;
            currentRegions = regions6Rows;
            clearCells(cells6Rows);
            currentCells = copyCells(cells, cells6Rows);
        }

        for (int i = 0; i < currentCells.length; i++) {
            for (int j = 0; j < currentCells[i].length; j++) {
                // The key has no zero padding, e.g. month 3 and day text "5" produce a key ending
                // in "-3-5". It must match the selectDays strings exactly.
                final String key = year + "-" + month + "-" + cells[i][j].text;
                // The selected flag is written into the provider's own cell objects, not into a
                // copy.
                cells[i][j].selected = selectDays.contains(key);
                drawDay(canvas, currentRegions[i][j].getBounds(), cells[i][j]);
            }
        }

        canvas.restore();
    }


    private void drawDay(Canvas canvas, Rect rect, DayCell dayCell) {
        drawDayMark(canvas, rect, dayCell);
        drawDayText(canvas, rect, dayCell.text, dayCell.selected);
    }

    private void drawDayMark(Canvas canvas, Rect rect, DayCell dayCell) {
        if (dayCell.selected) {
            paint.setColor(getResources().getColor(R.color.colorPrimary));
            // The circle radius is the cell height divided by 2.5; with 72 px rows that is 28.8
            // px.
            canvas.drawCircle(rect.centerX(), rect.centerY(), rect.height() / 2.5f, paint);
        }
    }

    private void drawDayText(Canvas canvas, Rect rect, String dayText, boolean selected) {
        // The size is reset on every call because onSizeChanged leaves the paint at the small text
        // size.
        paint.setTextSize(dayTextSize);

        if (selected) {
            paint.setColor(Color.WHITE);
        } else {
            paint.setColor(colorProvider.getTextColor());
        }

        // A selected today cell keeps its white text on the circle, and an unselected one uses the
        // primary color.
        if (dayText.equals(todayText)) {
            dayText = "今";
            if (!selected) {
                paint.setColor(getResources().getColor(R.color.colorPrimary));
            }
        }

        // ascent is negative, so subtracting half of (descent + ascent) moves the baseline down
        // until the glyphs are centered vertically on the cell.
        final float baselineY = rect.centerY() - (paint.descent() + paint.ascent()) / 2f;
        canvas.drawText(dayText, rect.centerX(), baselineY, paint);
    }

    private void drawGrid(Canvas canvas) {

        canvas.save();

        final int columnWidth = getMeasuredWidth() / 7;
        // Divides by the rowCount left by drawMonth, so the horizontal lines follow the chosen 4,
        // 5 or 6 row layout.
        final int rowHeight = getMeasuredHeight() / rowCount;

        paint.setStrokeWidth(1);
        paint.setColor(getResources().getColor(R.color.my_score_bg));

        // Six inner vertical lines separate the seven columns.
        for (int i = 1; i <= 6; i++) {
            canvas.drawLine(columnWidth * i, 0, columnWidth * i, getMeasuredHeight(), paint);
        }

        for (int i = 1; i <= 5; i++) {
            canvas.drawLine(0, rowHeight * i, getMeasuredWidth(), rowHeight * i, paint);
        }
        canvas.restore();
    }


    private void clearCells(DayCell[][] cells) {
        for (DayCell[] row : cells) {
            Arrays.fill(row, null);
        }
    }

    private DayCell[][] copyCells(DayCell[][] src, DayCell[][] dst) {
        for (int i = 0; i < dst.length; i++) {
            System.arraycopy(src[i], 0, dst[i], 0, dst[i].length);
        }
        return dst;
    }

    /**
     * The list is held by reference, not copied. postInvalidate lets this be called from any
     * thread.
     */
    public void setSelectDays(List<String> selectDays) {
        this.selectDays = selectDays;
        postInvalidate();
    }

    private class DayMark {
        private float centerX;
        private float centerY;
        private int alpha;
        private ShapeDrawable drawable;

        public DayMark(ShapeDrawable drawable) {
            this.drawable = drawable;
        }

        public float getCenterX() {
            return centerX;
        }

        public void setCenterX(float centerX) {
            this.centerX = centerX;
        }

        public float getCenterY() {
            return centerY;
        }

        public void setCenterY(float centerY) {
            this.centerY = centerY;
        }

        public int getAlpha() {
            return alpha;
        }

        public void setAlpha(int alpha) {
            this.alpha = alpha;
        }

        public ShapeDrawable getDrawable() {
            return drawable;
        }

        public void setDrawable(ShapeDrawable drawable) {
            this.drawable = drawable;
        }
    }

}
