/*
 * Contract a wheel view uses to get item counts and item views (with a reusable convertView), a
 * view for empty slots, and data-change observer registration.
 */
package com.aw.citycommunity.widget.wheel.view.wheelview;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {
    int getItemsCount();

    View getItemView(int index, View convertView, ViewGroup parent);

    View getEmptyItemView(View convertView, ViewGroup parent);

    void registerDataSetObserver(DataSetObserver observer);

    void unregisterDataSetObserver(DataSetObserver observer);
}
