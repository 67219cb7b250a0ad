/*
 * A single shared instance returns a fixed text colour, parsed anew from its hex string on every
 * call.
 */
package com.aw.citycommunity.widget;

import android.graphics.Color;

/**
 * Colours shared by the calendar views.
 */
public class ColorProvider {
    private static final ColorProvider INSTANCE = new ColorProvider();

    public static ColorProvider getInstance() {
        return INSTANCE;
    }

    public int getTextColor() {
        return Color.parseColor("#333333");
    }
}
