/*
 * Paints its own background as a rounded rectangle of one colour, rebuilt as a new
 * GradientDrawable whenever the colour or corner radius changes.
 */
package com.zenriren.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Rounded, coloured box behind the progress HUD's content.
 */
public class BackgroundLayout extends LinearLayout {
    /**
     * The default radius is in raw pixels; only setCornerRadius converts from dp.
     */
    private float cornerRadius = 10f;
    /**
     * Partly transparent black, written in #AARRGGBB form.
     */
    private int backgroundColor = Color.parseColor("#b0000000");

    public BackgroundLayout(Context context) {
        super(context);
        applyBackground();
    }

    public BackgroundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyBackground();
    }

    public void setBaseColor(int color) {
        backgroundColor = color;
        applyBackground();
    }

    public void setCornerRadius(float radius) {
        // The argument is in dp: 5 at density 2 becomes a 10px radius.
        cornerRadius = radius * getResources().getDisplayMetrics().density;
        applyBackground();
    }

    private void applyBackground() {
        // Each call builds a fresh drawable from both fields, so a colour change keeps the radius
        // and vice versa; any other background on this view is replaced.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(backgroundColor);
        drawable.setCornerRadius(cornerRadius);
        setBackground(drawable);
    }
}
