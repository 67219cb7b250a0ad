/*
 * Reserves space after each item and paints the divider into it. getItemOffsets adds dividerHeight
 * below every item, the last included, when the list is vertical, or to the right of it otherwise.
 * onDraw fills a rectangle of that thickness just past each visible child's bottom or right
 * margin. The rectangle spans the parent's width or height inside its padding.
 */
package com.aw.citycommunity.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a solid line of the given thickness and colour between the rows (VERTICAL list) or
 * columns (HORIZONTAL list) of a RecyclerView.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int dividerHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * @param orientation   LinearLayoutManager.VERTICAL (1) or HORIZONTAL (0)
     * @param dividerHeight line thickness in px
     * @param dividerColor  line colour
     */
    public DividerItemDecoration(Context context, int orientation, int dividerHeight, int dividerColor) {
        // Any value other than LinearLayoutManager.VERTICAL is treated as horizontal in both
        // callbacks.
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Starts past the bottom margin so the line fills the offset space, not the child.
                // For a child ending at 200 px with a 10 px margin and a 2 px divider, it fills
                // 210 to 212.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + dividerHeight, paint);
            } else {
                // Mirrors the vertical case along x, using the right edge plus the right margin.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + dividerHeight, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
