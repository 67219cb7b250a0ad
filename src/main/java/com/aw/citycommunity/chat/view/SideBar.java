/*
 * Draws the index letters from b stacked down the view and turns touches into letter picks. choose
 * holds the index of the highlighted letter, or -1 for none, and is shared by drawing and touch
 * handling. A touch that moves onto a new letter reports it to the listener and shows it in
 * textDialog, and lifting the finger clears both.
 */
package com.aw.citycommunity.chat.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The A–Z index on the right of a sorted list. Touching or dragging over a letter reports it to
 * the listener and shows it in the optional TextView set with setTextView.
 */
public class SideBar extends View {

    /**
     * Default letters: A to Z plus "#", 27 in all; setB replaces them.
     */
    private String[] b = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private OnTouchingLetterChangedListener listener;
    /**
     * -1 means no letter is picked, which is also what ACTION_UP and ACTION_CANCEL reset it to.
     */
    private int choose = -1;
    private final Paint paint = new Paint();
    private TextView textDialog;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Replaces the letters shown.
     */
    public void setB(String[] letters) {
        this.b = letters;
        invalidate();
    }

    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The empty check comes before the division below, so an empty letter array can't divide
        // by zero.
        if (b.length == 0) {
            return;
        }
        int height = getHeight();
        int width = getWidth();
        // Each letter gets an equal slice of the height, rounded down; for example, 540 px / 27
        // letters = 20 px per letter, text size 14, and the baseline of letter i sits at 20 × (i +
        // 1).
        int singleHeight = height / b.length;
        for (int i = 0; i < b.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#3399ff") : Color.parseColor("#666666"));
            paint.setAntiAlias(true);
            paint.setTextSize(singleHeight * 0.7f);
            float xPos = width / 2f - paint.measureText(b[i]) / 2f;
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(b[i], xPos, yPos, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        // Maps the touch height to a letter index; for example, y = 250 in a 540 px view with 27
        // letters gives 250 / 540 × 27 = 12.5, which truncates to 12, so "M" is picked.
        final int c = getHeight() > 0 ? (int) (y / getHeight() * b.length) : -1;
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            invalidate();
            if (textDialog != null) {
                textDialog.setVisibility(View.INVISIBLE);
            }
            return true;
        }
        // The index is reported only when it changes and falls inside the array, so dragging
        // within one letter or past either end doesn't fire again.
        if (c != choose && c >= 0 && c < b.length) {
            if (listener != null) {
                listener.onTouchingLetterChanged(b[c]);
            }
            if (textDialog != null) {
                textDialog.setText(b[c]);
                textDialog.setVisibility(View.VISIBLE);
            }
            choose = c;
            invalidate();
        }
        // Returning true for every event keeps the whole gesture on this view, so the drag keeps
        // arriving here.
        return true;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
