/*
 * Shows a WheelViewAdapter's rows in a single-choice list. setViewAdapter wraps the wheel adapter
 * in a BaseAdapter that asks it for count and row views and forwards data observers to it. The
 * tapped row, or row 0 after each setViewAdapter, becomes currentItem, and a redraw paints its
 * background as highlighted.
 */
package com.aw.citycommunity.widget.wheel.view.wheelview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

/**
 * Picker list: shows the rows of a WheelViewAdapter; the tapped row becomes the current item
 * (row 0 until one is tapped) and is highlighted.
 */
public class MyWheelView extends ListView {
    private WheelViewAdapter viewAdapter;
    /**
     * Index of the highlighted row. It is stored as given, with no check against the item count.
     */
    private int currentItem;

    public MyWheelView(Context context) {
        this(context, null);
    }

    public MyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChoiceMode(CHOICE_MODE_SINGLE);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setCurrentItem(position);
            }
        });
    }

    public void setViewAdapter(final WheelViewAdapter adapter) {
        this.viewAdapter = adapter;
        setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return adapter.getItemsCount();
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = adapter.getItemView(position, convertView, parent);
                // Every row's background is set either way, so a recycled view never keeps an
                // earlier row's highlight.
                view.setBackgroundColor(position == currentItem ? Color.parseColor("#eeeeee") : Color.TRANSPARENT);
                return view;
            }

            @Override
            public void registerDataSetObserver(DataSetObserver observer) {
                // The observer is added to both: the wrapper's own list lets setCurrentItem's
                // notifyDataSetChanged redraw, and the wheel adapter's list lets its own changes
                // reach the list.
                super.registerDataSetObserver(observer);
                adapter.registerDataSetObserver(observer);
            }

            @Override
            public void unregisterDataSetObserver(DataSetObserver observer) {
                super.unregisterDataSetObserver(observer);
                adapter.unregisterDataSetObserver(observer);
            }
        });
        // Each new adapter starts with row 0 selected.
        setCurrentItem(0);
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Stores the index, checks that row, then redraws all rows so the highlight follows. If no
     * adapter is set yet, the index is only stored.
     */
    public void setCurrentItem(int index) {
        currentItem = index;
        setItemChecked(index, true);
        if (getAdapter() != null) {
            ((BaseAdapter) getAdapter()).notifyDataSetChanged();
        }
    }
}
