/*
 * Builds a white form row in code. A label keeps its natural width. A right-aligned value, with an
 * arrow drawable after it, fills the rest. Label, hint and value can come from fsv_label, fsv_hint
 * and fsv_value in XML, and later through the accessors. The row adds no click handling of its
 * own, so the caller attaches the listener.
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
 * Form row for a chosen value: label on the left, the value (or the hint while empty) and an
 * arrow on the right. The row is tapped to choose.
 */
public class FieldSelectView extends LinearLayout {
    private final TextView labelView;
    private final TextView valueView;

    public FieldSelectView(Context context) {
        this(context, null);
    }

    public FieldSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (14 * density);
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(Color.WHITE);
        labelView = new TextView(context);
        labelView.setTextColor(Color.parseColor("#333333"));
        addView(labelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        valueView = new TextView(context);
        valueView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        valueView.setTextColor(Color.parseColor("#666666"));
        // The hint shows while the value is empty, in a lighter tone than a chosen value.
        valueView.setHintTextColor(Color.parseColor("#bbbbbb"));
        valueView.setCompoundDrawablePadding(padding / 2);
        valueView.setText("");
        // The arrow sits in the value's right drawable slot, separated from the text by half the
        // row padding, 7 dp.
        valueView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.field_select_arrow, 0);
        addView(valueView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FieldSelectView);
            labelView.setText(a.getString(R.styleable.FieldSelectView_fsv_label));
            valueView.setHint(a.getString(R.styleable.FieldSelectView_fsv_hint));
            valueView.setText(a.getString(R.styleable.FieldSelectView_fsv_value));
            a.recycle();
        }
    }

    public void setLabelText(CharSequence label) {
        labelView.setText(label);
    }

    public void setValueText(String text) {
        valueView.setText(text);
    }

    /**
     * Returns an empty string, not null, when nothing is chosen. The hint is never part of the
     * text.
     */
    public String getValueText() {
        return valueView.getText().toString();
    }
}
