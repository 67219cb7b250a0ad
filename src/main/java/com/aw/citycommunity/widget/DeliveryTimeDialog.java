/*
 * Offers a bottom dialog with two wheels: a day wheel holding a single entry, and a time wheel
 * built from the slots still ahead today. onCreate builds the lists first and then the wheel
 * adapters from them, so list positions equal wheel positions. The OK button hands the entity
 * under the time wheel to the listener and then dismisses.
 */
package com.aw.citycommunity.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.ArriveTimeEntity;
import com.aw.citycommunity.widget.wheel.view.wheelview.MyWheelView;
import com.aw.citycommunity.widget.wheel.view.wheelview.WheelArrayAdapter;

import app.util2.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 送达时间选择弹窗
 */
public class DeliveryTimeDialog extends Dialog{

    private TextView cancelView;
    private TextView okView;
    private MyWheelView dayWheel;
    private MyWheelView timeWheel;

    private List<String> dayList;
    private List<ArriveTimeEntity> timeList;

    private OnTimeSelectedListener listener;

    /**
     * Twelve one-hour slots, each starting with a two-digit hour that initData compares against
     * the current time.
     */
    private String[] timeSlots = new String[]{"10:00-11:00", "11:00-12:00", "12:00-13:00","13:00-14:00",
            "14:00-15:00", "15:00-16:00","16:00-17:00",
            "17:00-18:00","18:00-19:00",
            "19:00-20:00","20:00-21:00","21:00-22:00"};

    public DeliveryTimeDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener listener){
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delivery_view);
        initData();
        initViews();
    }

    private void initData(){
        dayList = new ArrayList<>();
        dayList.add("今天");
        String str = DateUtil.formatTime(new Date());
        timeList = new ArrayList<>();
        // This first time entry always exists with id 0, so the time wheel is never empty, even
        // late in the day.
        timeList.add(new ArriveTimeEntity(0,"1小时之内"));
        // 只保留开始小时晚于当前小时的时间段
        for (int i = 0; i < timeSlots.length; i++) {
            // Only the first two characters of each slot and of the formatted current time are
            // compared, and slot i gets id i+1. For example, if the time string starts with 14,
            // the slots starting at 15 through 21 remain, with ids 6 through 12.
            if(Integer.parseInt(timeSlots[i].substring(0, 2)) > Integer.parseInt(str.substring(0, 2))){
                timeList.add(new ArriveTimeEntity(i+1,timeSlots[i]));
            }
        }
    }

    private void initViews(){
        cancelView = (TextView) findViewById(R.id.delivery_cancel_tv);
        okView = (TextView) findViewById(R.id.delivery_ok_tv);
        dayWheel = (MyWheelView) findViewById(R.id.delivery_day_wheel);
        timeWheel = (MyWheelView) findViewById(R.id.delivery_time_wheel);

        WheelArrayAdapter dayAdapter = new WheelArrayAdapter<>(getContext(),dayList.toArray());
        dayWheel.setViewAdapter(dayAdapter);

        // The adapter is built on the same list that the OK handler indexes, which keeps the two
        // in step.
        ArriveTimeAdapter timeAdapter = new ArriveTimeAdapter(getContext(),timeList);
        timeWheel.setViewAdapter(timeAdapter);

        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the time wheel is read; an index outside the list yields null rather than
                // an exception.
                int currentIndex = timeWheel.getCurrentItem();
                ArriveTimeEntity timeEntity = timeList != null && timeList.size() > currentIndex ? timeList.get(currentIndex) : null;
                listener.onTimeSelected(timeEntity);
                dismiss();
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        initWindow();
    }

    /**
     * Full width, wrapped height, pinned to the bottom of the screen.
     */
    private void initWindow(){
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }
    public interface OnTimeSelectedListener{
        void onTimeSelected(ArriveTimeEntity entity);
    }
}
