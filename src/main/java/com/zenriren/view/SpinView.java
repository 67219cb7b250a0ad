/*
 * Turns its image, or twelve drawn spokes when it has no image, in 30-degree jumps. A Runnable
 * advances the angle, invalidates, and reposts itself while the view is attached; attaching starts
 * this loop and detaching stops it and removes any queued run. onDraw rotates the canvas by the
 * current angle before drawing.
 */
package com.zenriren.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Loading spinner: turns its image in 12 steps of 30 degrees; with no image it draws 12 fading
 * spokes. setAnimationSpeed sets the turns per second.
 */
public class SpinView extends ImageView {
    /**
     * About 83ms per step at speed 1, so twelve steps make one turn per second.
     */
    private static final int FRAME_TIME = 1000 / 12;
    private float speed = 1f;
    private float rotateDegrees;
    private boolean needToUpdateView;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable updateViewRunnable = new Runnable() {
        @Override
        public void run() {
            rotateDegrees = (rotateDegrees + 30) % 360;
            invalidate();
            if (needToUpdateView) {
                // The delay is divided by the speed: speed 2 gives 41ms, two turns a second; speed
                // 0 gives an infinite delay that casts to Long.MAX_VALUE, so the spinner stops.
                postDelayed(this, (long) (FRAME_TIME / speed));
            }
        }
    };

    public SpinView(Context context) {
        super(context);
    }

    public SpinView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimationSpeed(float scale) {
        // Takes effect from the next posted step.
        speed = scale;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.rotate(rotateDegrees, getWidth() / 2f, getHeight() / 2f);
        if (getDrawable() != null) {
            super.onDraw(canvas);
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy);
        paint.setStrokeWidth(r / 5f);
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (int i = 0; i < 12; i++) {
            // Alpha falls by 18 per spoke, from 255 for the first to 57 for the twelfth, giving a
            // fading tail.
            paint.setColor(Color.argb(255 - i * 18, 255, 255, 255));
            canvas.drawLine(cx, cy - r * 0.9f, cx, cy - r * 0.5f, paint);
            // Each spoke is drawn at the top and the canvas is then turned back 30 degrees for the
            // next one.
            canvas.rotate(-30, cx, cy);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        needToUpdateView = true;
        post(updateViewRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        needToUpdateView = false;
        // Removing the callback drops a queued step, and the cleared flag keeps a step already
        // running from reposting.
        removeCallbacks(updateViewRunnable);
        super.onDetachedFromWindow();
    }
}
