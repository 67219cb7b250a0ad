/*
 * Wheel adapter that shows each ArriveTimeEntity by its time text.
 */
package com.aw.citycommunity.widget;

import android.content.Context;

import com.aw.citycommunity.entity.ArriveTimeEntity;
import com.aw.citycommunity.widget.wheel.view.wheelview.WheelArrayAdapter;

import java.util.List;

/**
 * Wheel rows of DeliveryTimeDialog: each row shows a delivery time slot.
 */
public class ArriveTimeAdapter extends WheelArrayAdapter<ArriveTimeEntity> {

    public ArriveTimeAdapter(Context context, List<ArriveTimeEntity> times) {
        // The list is copied into an array here, so later changes to the list do not reach the
        // wheel.
        super(context, times.toArray(new ArriveTimeEntity[times.size()]));
    }

    @Override
    protected CharSequence getItemText(int index) {
        return getItem(index).getTime();
    }
}
