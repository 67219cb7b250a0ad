/*
 * Builds a horizontal row of equal-width text segments inside an orange rounded border and
 * highlights the segment whose index is stored in selectedIndex. setText rebuilds the children and
 * reapplies the stored index. A tap highlights its segment first and then calls the listener.
 * setupWithViewPager only moves the highlight as pages change and never calls the listener.
 */
package com.aw.citycommunity.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of segments (one per text); a tap selects a segment and reports its index. Linked to a
 * ViewPager it follows the selected page.
 */
public class SegmentControl extends LinearLayout {

    public interface OnSegmentControlClickListener {
        void onSegmentSelected(int index);
    }

    /**
     * Shared accent colour for the border stroke, the selected background and the unselected text.
     */
    private static final int COLOR_SELECTED = Color.parseColor("#ff8c00");

    private OnSegmentControlClickListener listener;
    private int selectedIndex;

    public SegmentControl(Context context) {
        this(context, null);
    }

    public SegmentControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        GradientDrawable border = new GradientDrawable();
        border.setStroke(2, COLOR_SELECTED);
        // The corner radius is 8dp converted to pixels, while the stroke width of 2 is in raw
        // pixels.
        border.setCornerRadius(8 * getResources().getDisplayMetrics().density);
        setBackground(border);
    }

    public void setText(String... texts) {
        // Old segments are dropped, so each call replaces the whole row; the stored selectedIndex
        // survives and starts at 0.
        removeAllViews();
        int padding = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < texts.length; i++) {
            final int index = i;
            TextView segment = new TextView(getContext());
            segment.setText(texts[i]);
            segment.setGravity(Gravity.CENTER);
            segment.setPadding(padding * 2, padding, padding * 2, padding);
            segment.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The highlight is updated before the listener runs, so getSelectedIndex
                    // already returns the tapped index inside the callback.
                    setSelectedIndex(index);
                    if (listener != null) {
                        listener.onSegmentSelected(index);
                    }
                }
            });
            // A width of 0 with weight 1 splits the row evenly among the segments.
            addView(segment, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // New children start unstyled, so this reapplies the colours; if the old index is beyond
        // the new count, no segment is highlighted.
        setSelectedIndex(selectedIndex);
    }

    public void setOnSegmentControlClickListener(OnSegmentControlClickListener listener) {
        this.listener = listener;
    }

    /**
     * Any int is accepted, and an index outside 0..childCount-1 leaves every segment in the
     * unselected colours. Children are cast to TextView, which holds while only setText adds them.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            TextView segment = (TextView) getChildAt(i);
            boolean selected = i == index;
            segment.setBackgroundColor(selected ? COLOR_SELECTED : Color.TRANSPARENT);
            segment.setTextColor(selected ? Color.WHITE : COLOR_SELECTED);
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setupWithViewPager(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelectedIndex(position);
            }
        });
        // Syncs to the pager's current page at once; changes driven by the pager do not reach the
        // OnSegmentControlClickListener.
        setSelectedIndex(viewPager.getCurrentItem());
    }
}
