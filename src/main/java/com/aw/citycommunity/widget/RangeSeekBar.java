/*
 * Maps values between rangeMin and rangeMax onto a track inset by one thumb radius at each end. It
 * draws the grey track, the coloured span between the two values and a thumb at each value. On
 * touch down the thumb nearer the touched value is picked for the whole gesture. Each down or move
 * sets that value, clamped so min never passes max, then redraws and reports. setRange resets both
 * values to the ends.
 */
package com.aw.citycommunity.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Seek bar with two thumbs choosing a sub-range (min..max) of its range. Moves are reported to
 * OnRangeChangedListener; isFromUser tells drags apart from changes made in code.
 */
public class RangeSeekBar extends View {

    public interface OnRangeChangedListener {
        void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser);
    }

    private float rangeMin = 0f;
    private float rangeMax = 100f;
    private float valueMin = 0f;
    private float valueMax = 100f;
    /**
     * Set on ACTION_DOWN and kept for the rest of the gesture.
     */
    private boolean draggingMin;
    private OnRangeChangedListener listener;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Also the inset at each end of the track, so a thumb at either end stays fully drawn.
     */
    private final float thumbRadius;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        linePaint.setStrokeWidth(3 * density);
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setShadowLayer(2 * density, 0, 1 * density, Color.GRAY);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /** Sets the range; both thumbs go to its ends. */
    public void setRange(float min, float max) {
        rangeMin = min;
        rangeMax = max;
        valueMin = min;
        valueMax = max;
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, valueMin, valueMax, false);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (thumbRadius * 3) + getPaddingTop() + getPaddingBottom();
        // Width is whatever the parent offers. Height defaults to three thumb radii plus vertical
        // padding.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float left() {
        return getPaddingLeft() + thumbRadius;
    }

    private float width() {
        return getWidth() - getPaddingLeft() - getPaddingRight() - thumbRadius * 2;
    }

    private float toX(float value) {
        // When min equals max every value maps to the left end, which avoids dividing by zero.
        return left() + (rangeMax == rangeMin ? 0 : (value - rangeMin) / (rangeMax - rangeMin) * width());
    }

    private float toValue(float x) {
        // The fraction is clamped so touches past either end give the range's ends. For range
        // 0..100, left 20 and width 200, x = 120 gives 50.
        float fraction = Math.max(0f, Math.min(1f, (x - left()) / width()));
        return rangeMin + fraction * (rangeMax - rangeMin);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        linePaint.setColor(Color.LTGRAY);
        canvas.drawLine(left(), cy, left() + width(), cy, linePaint);
        linePaint.setColor(Color.parseColor("#ff8c00"));
        canvas.drawLine(toX(valueMin), cy, toX(valueMax), cy, linePaint);
        canvas.drawCircle(toX(valueMin), cy, thumbRadius, thumbPaint);
        canvas.drawCircle(toX(valueMax), cy, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float value = toValue(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                draggingMin = Math.abs(value - valueMin) < Math.abs(value - valueMax)
                        || (valueMin == valueMax && value < valueMin);
                // Stops a scrolling parent from taking over the horizontal drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through
            case MotionEvent.ACTION_MOVE:
                if (draggingMin) {
                    valueMin = Math.min(value, valueMax);
                } else {
                    valueMax = Math.max(value, valueMin);
                }
                invalidate();
                if (listener != null) {
                    listener.onRangeChanged(this, valueMin, valueMax, true);
                }
                return true;
            default:
                // Up and cancel are consumed without changing any value.
                return true;
        }
    }
}
