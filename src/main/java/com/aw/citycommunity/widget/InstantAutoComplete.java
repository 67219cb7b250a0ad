/*
 * Lets the suggestion drop-down filter and show at any text length, and opens it whenever the
 * field gains focus.
 */
package com.aw.citycommunity.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.util.AttributeSet;

/**
 * Search field whose suggestion list can show with no text typed (threshold 0) and opens when the
 * field gains focus.
 */
public class InstantAutoComplete extends AppCompatAutoCompleteTextView {

    public InstantAutoComplete(Context context) {
        super(context);
    }

    public InstantAutoComplete(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InstantAutoComplete(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean enoughToFilter() {
        // Returning true makes filtering run at every length, including zero characters.
        return true;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Filtering needs an adapter, and the drop-down popup needs a window token to attach to.
        if (focused && getAdapter() != null && getWindowToken() != null) {
            // Filtering on the current text fills the list before the drop-down is shown.
            performFiltering(getText(), 0);
            showDropDown();
        }
    }
}
