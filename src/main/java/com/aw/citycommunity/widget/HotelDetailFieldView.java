/*
 * Lays out a horizontal row in code, vertically centred with 12 dp padding on every side. A grey
 * label is sized to its text, and a dark value is stretched over the rest by weight 1. Initial
 * texts come from the hdfv_label and hdfv_value XML attributes when given. Afterwards only the
 * value can be set.
 */
package com.aw.citycommunity.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aw.citycommunity.R;

/**
 * Read-only detail row: label on the left, value on the right.
 */
public class HotelDetailFieldView extends LinearLayout {
    private final TextView labelView;
    private final TextView valueView;

    public HotelDetailFieldView(Context context) {
        this(context, null);
    }

    public HotelDetailFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        labelView = new TextView(context);
        labelView.setTextColor(Color.parseColor("#999999"));
        addView(labelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        valueView = new TextView(context);
        valueView.setTextColor(Color.parseColor("#333333"));
        // Left padding equal to the row padding keeps the value apart from the label.
        valueView.setPadding(padding, 0, 0, 0);
        addView(valueView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HotelDetailFieldView);
            labelView.setText(a.getString(R.styleable.HotelDetailFieldView_hdfv_label));
            valueView.setText(a.getString(R.styleable.HotelDetailFieldView_hdfv_value));
            // Recycling hands the TypedArray back, so it must not be used after this line.
            a.recycle();
        }
    }

    public void setValueText(String text) {
        valueView.setText(text);
    }
}
