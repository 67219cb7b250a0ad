/*
 * Centres its text, places a single sized compound drawable on one side, and forces a square shape
 * by measuring the height with the width spec.
 */
package com.aw.citycommunity.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Square TextView with one compound drawable of a given size.
 */
public class SquareDrawableTextView extends TextView {

    public SquareDrawableTextView(Context context) {
        this(context, null);
    }

    public SquareDrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /**
     * @param direction 0 left, 1 top, 2 right, 3 bottom
     */
    public void setDrawable(int direction, Drawable drawable, int width, int height) {
        if (drawable != null) {
            // setCompoundDrawables uses the drawable's own bounds, so width and height in pixels
            // are set here first.
            drawable.setBounds(0, 0, width, height);
        }
        // A fresh array means every other side is cleared; a direction outside 0..3 throws
        // ArrayIndexOutOfBoundsException.
        Drawable[] drawables = new Drawable[4];
        drawables[direction] = drawable;
        setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec for both dimensions makes the measured height follow the width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
