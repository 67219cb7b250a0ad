/*
 * Draws a centred row of pill-shaped bars, one per pager page, painting the bar at the current
 * index white and the rest translucent. setViewPager stores the page count and current page and
 * listens for page changes. onMeasure sizes the view to fit the bars, and onDraw lays them out
 * from the centre.
 */
package com.aw.citycommunity.widget.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Page indicator for a banner: one rounded bar per page, the current page's bar highlighted.
 */
public class RoundCornerIndicaor extends View {
    private int count;
    private int current;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Bar size and spacing, fixed at 12dp by 4dp with 6dp gaps, converted to pixels.
     */
    private final float itemWidth;
    private final float itemHeight;
    private final float gap;

    public RoundCornerIndicaor(Context context) {
        this(context, null);
    }

    public RoundCornerIndicaor(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemWidth = 12 * density;
        itemHeight = 4 * density;
        gap = 6 * density;
    }

    /** Follows the pager, which shows count pages. */
    public void setViewPager(ViewPager viewPager, int count) {
        this.count = count;
        // Starts on the pager's page at the time of the call, and later pages arrive through
        // onPageSelected; each call adds another listener to the pager.
        this.current = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                invalidate();
            }
        });
        // count changes the wanted width, so a layout pass is requested as well as a redraw.
        requestLayout();
        invalidate();
    }

    /** Same as setViewPager. */
    public void setup(ViewPager viewPager, int count) {
        setViewPager(viewPager, count);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Bars plus the gaps between them: with density 2 and count 3 this is 3*24 + 2*12 = 96 px,
        // then padding. A count of 0 leaves only padding, and resolveSize lets the parent's spec
        // cap or override the result.
        int width = (int) (count * itemWidth + Math.max(0, count - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) itemHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = count * itemWidth + Math.max(0, count - 1) * gap;
        // Centred on the whole view size, so padding affects only the measured size, not where the
        // bars sit.
        float left = (getWidth() - total) / 2f;
        float top = (getHeight() - itemHeight) / 2f;
        for (int i = 0; i < count; i++) {
            // current is not checked against count; a value outside 0..count-1 leaves every bar
            // translucent.
            paint.setColor(i == current ? Color.WHITE : Color.parseColor("#88ffffff"));
            rect.set(left, top, left + itemWidth, top + itemHeight);
            // A radius of half the height makes the ends of each bar fully round.
            canvas.drawRoundRect(rect, itemHeight / 2, itemHeight / 2, paint);
            left += itemWidth + gap;
        }
    }
}
