/*
 * Supplies wheel rows from an array, one centred TextView per item showing String.valueOf of the
 * item, so a null element reads "null". Views passed back for reuse are kept when they are
 * TextViews. Observers registered by the list are held in a DataSetObservable.
 */
package com.aw.citycommunity.widget.wheel.view.wheelview;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Wheel rows from an array: each row shows the item's text.
 */
public class WheelArrayAdapter<T> implements WheelViewAdapter {
    private final Context context;
    private final T[] items;
    private final DataSetObservable observable = new DataSetObservable();

    public WheelArrayAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    protected T getItem(int index) {
        return items[index];
    }

    protected CharSequence getItemText(int index) {
        return String.valueOf(items[index]);
    }

    @Override
    public View getItemView(int index, View convertView, ViewGroup parent) {
        // A recycled view is reused only if it is a TextView; otherwise a fresh row is built.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : createTextView(context);
        textView.setText(getItemText(index));
        return textView;
    }

    @Override
    public View getEmptyItemView(View convertView, ViewGroup parent) {
        // A given view is returned unchanged, with no text reset.
        return convertView != null ? convertView : createTextView(context);
    }

    static TextView createTextView(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(16);
        // Density-scaled vertical padding: 10 dp on a density 3 screen gives 30 pixels above and
        // below.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(0, padding, 0, padding);
        return textView;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
