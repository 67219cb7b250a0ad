/*
 * Lays out up to nine images as square cells. setImagesData picks the columns and rows from the
 * count and attaches cached ImageViews. onMeasure derives the cell size from the width, and
 * onLayout places the cells and asks the adapter to display each image. The adapter creates
 * ImageViews once per position, and they are reused across calls.
 */
package com.aw.citycommunity.widget.ninegridimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows up to nine pictures in a grid of three columns (a single picture at two thirds of the
 * width). Cells are made and filled by the NineGridAdapter; a tap on a cell goes to the adapter's
 * onPictureClick with the cell's index.
 */
public class NineGridImageView<T> extends ViewGroup {
    private static final int MAX_SIZE = 9;
    private static final int COLUMNS = 3;

    private NineGridAdapter<T> adapter;
    private List<T> imagesData;
    /**
     * Cache indexed by position; it grows as needed and is never trimmed, so later lists reuse
     * earlier views.
     */
    private final List<ImageView> imageViews = new ArrayList<>();
    private final int gap;
    private int rowCount;
    private int columnCount;
    /**
     * Set in onMeasure and read by onLayout.
     */
    private int cellSize;

    public NineGridImageView(Context context) {
        this(context, null);
    }

    public NineGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(NineGridAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public void setImagesData(List<T> lists) {
        // Null or empty hides the view and leaves the earlier children and data untouched.
        if (lists == null || lists.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        if (lists.size() > MAX_SIZE) {
            // Only the first nine entries are kept.
            lists = lists.subList(0, MAX_SIZE);
        }
        int count = lists.size();
        // Four pictures form a 2x2 block, one picture is a single cell, and any other count fills
        // rows of three: five pictures give 3 columns and 2 rows.
        columnCount = count == 1 ? 1 : (count == 4 ? 2 : COLUMNS);
        rowCount = (count + columnCount - 1) / columnCount;
        removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView imageView = getImageView(i);
            // Without an adapter, no view can be made for a new position, so that picture is left
            // out.
            if (imageView != null) {
                addView(imageView, generateDefaultLayoutParams());
            }
        }
        // Assigned after the views are attached; click listeners read this field at tap time, so
        // they always see the latest list.
        imagesData = lists;
        requestLayout();
    }

    private ImageView getImageView(final int position) {
        if (position < imageViews.size()) {
            return imageViews.get(position);
        }
        if (adapter == null) {
            return null;
        }
        ImageView imageView = adapter.createImageView(getContext());
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.onPictureClick(getContext(), position, imagesData);
            }
        });
        imageViews.add(imageView);
        return imageView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int height = 0;
        if (imagesData != null && !imagesData.isEmpty()) {
            // Two-column layouts still use the three-column cell size. Example: a width of 300 and
            // a gap of 8 give (300 - 16) / 3 = 94 per cell, and two rows make a height of 94 * 2 +
            // 8 = 196.
            cellSize = imagesData.size() == 1 ? width * 2 / 3 : (width - gap * (COLUMNS - 1)) / COLUMNS;
            height = cellSize * rowCount + gap * (rowCount - 1);
        }
        // With no data, cellSize keeps its last value, but the height stays 0.
        int cellSpec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (imagesData == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            ImageView child = (ImageView) getChildAt(i);
            int row = i / columnCount;
            int column = i % columnCount;
            int left = (cellSize + gap) * column + getPaddingLeft();
            int top = (cellSize + gap) * row + getPaddingTop();
            child.layout(left, top, left + cellSize, top + cellSize);
            if (adapter != null && i < imagesData.size()) {
                // This runs on every layout pass, so the adapter may be asked to display the same
                // image again.
                adapter.displayImage(getContext(), child, imagesData.get(i));
            }
        }
    }
}
