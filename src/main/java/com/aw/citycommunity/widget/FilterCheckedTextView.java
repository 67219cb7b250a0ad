package com.aw.citycommunity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

/**
 * Row text of the filter lists (DoubleListView): a CheckedTextView whose checked state marks the
 * chosen row.
 */
public class FilterCheckedTextView extends CheckedTextView {

    public FilterCheckedTextView(Context context) {
        super(context);
    }

    public FilterCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
