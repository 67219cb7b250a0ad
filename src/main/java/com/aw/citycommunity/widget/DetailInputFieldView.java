/*
 * Builds a labelled single-field form row. Every constructor path ends in applyAttributes, which
 * reads the XML attributes, inflates the row layout into this view, and sets up the label, the
 * editable value and the divider line. Callers then read the entered text through getText, or
 * reach the EditText directly through getEditText.
 */
package com.aw.citycommunity.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aw.citycommunity.R;

public class DetailInputFieldView extends RelativeLayout {
    /**
     * TYPE_TEXT and TYPE_NUMBER are the XML-side codes read from attribute index 7.
     * applyAttributes maps them to InputType classes, so these codes are never passed to
     * setInputType themselves.
     */
    public final static int TYPE_TEXT = 0;
    public final static int TYPE_NUMBER = 1;

    private TextView labelView;
    private EditText valueView;
    private View dividerView;

    public DetailInputFieldView(Context context) {
        this(context, null);
    }

    public DetailInputFieldView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailInputFieldView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        String label = "";
        String value = "";
        String hint = "";
        boolean showDivider = true;
        int inputType = InputType.TYPE_CLASS_TEXT;
        int labelColor = getResources().getColor(R.color.partial_block);
        int valueColor = getResources().getColor(R.color.partial_block);
        int maxLength = -1;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.DetailInputFieldView);
            // Attributes are read by position in the DetailInputFieldView styleable: 0 label, 1
            // hint, 2 divider flag, 3 value, 4 and 5 the label and value colors, 6 max length, 7
            // input type.
            label = a.getString(0);
            value = a.getString(3);
            hint = a.getString(1);
            showDivider = a.getBoolean(2, true);
            labelColor = a.getColor(4, labelColor);
            valueColor = a.getColor(5, valueColor);
            maxLength = a.getInt(6, -1);
            inputType = a.getInt(7, TYPE_TEXT);

            // Any code other than TYPE_NUMBER, including an unknown one, falls back to plain text
            // input.
            switch (inputType) {
                case TYPE_TEXT:
                    inputType = InputType.TYPE_CLASS_TEXT;
                    break;
                case TYPE_NUMBER:
                    inputType = InputType.TYPE_CLASS_NUMBER;
                    break;
                default:
                    inputType = InputType.TYPE_CLASS_TEXT;
            }
            a.recycle();
        }
        // Passing this as root attaches the inflated layout to this view and returns this, so the
        // lookups below search its children. The lookups must run before any setter uses the
        // fields.
        View v = LayoutInflater.from(context).inflate(
                R.layout.view_detail_input_field, this);
        labelView = (TextView) v
                .findViewById(R.id.view_detail_input_field_label_tv);
        valueView = (EditText) v
                .findViewById(R.id.view_detail_input_field_value_et);
        dividerView = v.findViewById(R.id.view_detail_input_field_line_view);
        labelView.setText(label);
        valueView.setText(value);
        valueView.setHint(hint);
        valueView.setInputType(inputType);
        if (showDivider) {
            dividerView.setVisibility(VISIBLE);
        } else {
            dividerView.setVisibility(GONE);
        }
        labelView.setTextColor(labelColor);
        valueView.setTextColor(valueColor);
        // The default of -1 leaves input unlimited, and so does any negative value. Zero still
        // installs a filter, so a maxLength of 0 accepts no characters.
        if (maxLength >= 0) {
            valueView
                    .setFilters(new InputFilter[] { new InputFilter.LengthFilter(
                            maxLength) });
        }
    }

    public EditText getEditText() {
        return valueView;
    }

    /**
     * Returns the current input with leading and trailing whitespace removed, so an entry of only
     * spaces reads as an empty string.
     */
    public String getText() {
        return valueView.getText().toString().trim();
    }
}
