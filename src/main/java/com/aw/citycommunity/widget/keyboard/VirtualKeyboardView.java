/*
 * Holds a three-column GridView with no adapter of its own; getGridView exposes the grid so its
 * owner can supply the keys.
 */
package com.aw.citycommunity.widget.keyboard;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.RelativeLayout;

/**
 * Number pad of PasswordView: a three-column grid whose keys the PasswordView fills.
 */
public class VirtualKeyboardView extends RelativeLayout {
    private final GridView gridView;

    public VirtualKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gridView = new GridView(context);
        gridView.setNumColumns(3);
        // Spacing of one density unit, at least one pixel, lets the grey background show through
        // as lines between the keys.
        int line = Math.max(1, (int) getResources().getDisplayMetrics().density);
        gridView.setHorizontalSpacing(line);
        gridView.setVerticalSpacing(line);
        gridView.setBackgroundColor(Color.parseColor("#d6d6d6"));
        // A transparent selector removes the grid's default press highlight.
        gridView.setSelector(android.R.color.transparent);
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public GridView getGridView() {
        return gridView;
    }
}
