/*
 * Turns a list of strings into bordered TextView tags and flows them in rows within the padded
 * width, starting a new row when the next tag would overflow. onMeasure and onLayout walk the
 * children with the same wrapping rule, so the measured height matches where the tags are placed.
 * setTags replaces all tags, and a tap on a tag reports its list index.
 */
package com.aw.citycommunity.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Lays text tags out left to right, wrapping to new lines; a tap on a tag reports its index.
 */
public class TagCloudView extends ViewGroup {

    public interface OnTagClickListener {
        void onTagClick(int position);
    }

    private OnTagClickListener onTagClickListener;
    /**
     * 8dp in pixels, used both between tags on a row and between rows; half of it is the tags'
     * vertical padding and corner radius.
     */
    private final int spacing;

    public TagCloudView(Context context) {
        this(context, null);
    }

    public TagCloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (8 * getResources().getDisplayMetrics().density);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setTags(List<String> tags) {
        removeAllViews();
        // Null clears the cloud and returns; an empty list ends up the same way because the loop
        // adds nothing.
        if (tags == null) {
            return;
        }
        int padH = spacing;
        int padV = spacing / 2;
        for (int i = 0; i < tags.size(); i++) {
            final int index = i;
            TextView tag = new TextView(getContext());
            tag.setText(tags.get(i));
            tag.setGravity(Gravity.CENTER);
            tag.setPadding(padH, padV, padH, padV);
            tag.setTextColor(Color.parseColor("#333333"));
            GradientDrawable background = new GradientDrawable();
            background.setStroke(1, Color.parseColor("#cccccc"));
            background.setCornerRadius(padV);
            tag.setBackground(background);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(index);
                    }
                }
            });
            addView(tag);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each tag may be as wide as the line but no wider, so a very long tag is limited to
            // the full width; its height is unconstrained.
            child.measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // The x > 0 test keeps the first tag on a line even when it is too wide, so no empty
            // row appears. Example with maxWidth 300 and spacing 16: two tags of 120 fit (x
            // reaches 272), and a third of 100 gives 372 > 300, so it wraps.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth() + spacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // Width is taken from the spec as given. Height is the sum of the rows, the spacing
        // between rows and the vertical padding, or just the padding when there are no tags.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), y + lineHeight + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // This must stay identical to the rule in onMeasure, or tags would be placed outside
            // the measured height.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y,
                    getPaddingLeft() + x + child.getMeasuredWidth(), getPaddingTop() + y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + spacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
