/*
 * Compound view that inflates a label TextView and a value TextView into itself and fills them
 * from the NewLineTextView styleable attributes. Only the value can be changed afterwards, through
 * setValueText.
 */
package com.aw.citycommunity.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aw.citycommunity.R;

/**
 * 显示键和值的文本
 */

public class NewLineTextView extends RelativeLayout {

    private TextView labelView;
    private TextView valueView;

    public NewLineTextView(Context context) {
        this(context, null);
    }

    public NewLineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        String labelText = "";
        String valueText = "";
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs,
                    R.styleable.NewLineTextView);
            // Attributes are read by index 0 and 1 of the styleable, so their order in the
            // declaration decides which text is the label. getString gives null for an attribute
            // that is not set.
            labelText = ta.getString(0);
            valueText = ta.getString(1);
            // recycle returns the TypedArray to the shared pool and must come after the last read.
            ta.recycle();
        }
        // Inflating with this as root attaches the layout to this view, so the returned view is
        // this, and the lookups search its children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_new_line, this);
        labelView = (TextView) view.findViewById(R.id.label_tv);
        valueView = (TextView) view.findViewById(R.id.value_tv);
        labelView.setText(labelText);
        valueView.setText(valueText);
    }

    public void setValueText(String text) {
        valueView.setText(text);
    }
}
