/*
 * Lets the user choose a hotel check-in and check-out date and shows the number of nights between
 * them. Two Calendar fields start at today and tomorrow. The arrow controls shift either date by
 * one day, and a date picker replaces the check-in date; after every change the matching labels
 * and the night count are redrawn. OK accepts only a positive night count and hands both dates and
 * the count to the listener.
 */
package com.aw.citycommunity.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.aigestudio.datepicker.cons.DPMode;
import cn.aigestudio.datepicker.views.DatePicker;

import com.aw.citycommunity.R;

import app.util.ToastUtil;
import app.util2.DateUtil;
import basedialog.AbstractDialog;

import java.util.Calendar;
import java.util.Date;

public class HotelDateDialog extends AbstractDialog<HotelDateDialog> implements View.OnClickListener {

    private TextView checkInMonthTv;
    private TextView checkInWeekTv;
    private TextView checkOutMonthTv;
    private TextView checkOutWeekTv;
    private TextView yesterdayTv;
    private TextView tomorrowTv;
    private TextView liveCountTv;
    private ImageView subImg;
    private ImageView addImg;
    private Button okBtn;

    private OnDateSelectedListener listener;
    /**
     * Both calendars keep the time of day of their last setTime, and getNights depends on that
     * time as well as the date.
     */
    private Calendar checkInCalendar = Calendar.getInstance();
    private Calendar checkOutCalendar = Calendar.getInstance();

    public HotelDateDialog(Context context) {
        super(context, true);
        checkInCalendar.setTime(new Date());
        checkOutCalendar.setTime(new Date());
        // Check-out starts one day after check-in, so the dialog opens showing 1 night.
        checkOutCalendar.add(Calendar.DAY_OF_MONTH, 1);
    }

    public void setListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public View createContentView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_hotel, null);
        checkInMonthTv = (TextView) view.findViewById(R.id.into_month_view);
        checkInWeekTv = (TextView) view.findViewById(R.id.into_week_view);
        checkOutMonthTv = (TextView) view.findViewById(R.id.leave_month_view);
        checkOutWeekTv = (TextView) view.findViewById(R.id.leave_week_view);
        yesterdayTv = (TextView) view.findViewById(R.id.yesterday_tv);
        tomorrowTv = (TextView) view.findViewById(R.id.tomorrow_tv);
        liveCountTv = (TextView) view.findViewById(R.id.live_count_tv);
        subImg = (ImageView) view.findViewById(R.id.sub_img);
        addImg = (ImageView) view.findViewById(R.id.add_img);
        okBtn = (Button) view.findViewById(R.id.ok_btn);

        // Tapping the check-in area opens the date picker at check-in's year and month.
        view.findViewById(R.id.into_root).setOnClickListener(this);
        initViews();
        return view;
    }

    private void initViews() {
        refreshCheckInViews();
        refreshCheckOutViews();
        refreshNights();
        yesterdayTv.setOnClickListener(this);
        tomorrowTv.setOnClickListener(this);
        subImg.setOnClickListener(this);
        addImg.setOnClickListener(this);
        okBtn.setOnClickListener(this);
    }

    @Override
    public void beforeShow() {
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok_btn:
                long nights = getNights();
                // Zero or negative nights, meaning check-out is not after check-in, only shows a
                // "choose valid dates" toast and keeps the dialog open.
                if (nights <= 0) {
                    ToastUtil.showToast("请选择正确的日期");
                }else if (listener != null) {
                    // With a listener the dialog is not dismissed here, and the listener decides
                    // what happens next; only without a listener does OK close it.
                    listener.onSelected(getCheckInDate(), getCheckOutDate(), getNights());
                } else {
                    dismiss();
                }
                break;
            case R.id.into_root:
                showDatePicker(checkInCalendar.get(Calendar.YEAR), getMonth(checkInCalendar));
                break;
            case R.id.yesterday_tv:
                minusCheckInDay();
                break;
            case R.id.tomorrow_tv:
                addCheckInDay();
                break;
            case R.id.sub_img:
                minusCheckOutDay();
                break;
            case R.id.add_img:
                addCheckOutDay();
                break;
        }
    }

    public Date getCheckInDate() {
        return checkInCalendar.getTime();
    }

    public Date getCheckOutDate() {
        return checkOutCalendar.getTime();
    }

    public long getNights() {
        // Integer division of the millisecond gap by 86,400,000 truncates partial days; a 47-hour
        // gap gives 1 night, and check-out before check-in gives a negative value.
        return (checkOutCalendar.getTimeInMillis() - checkInCalendar.getTimeInMillis())/(24 * 3600 * 1000);
    }

    private void minusCheckInDay() {
        // Only check-in moves, with no bound against check-out, so the count can reach 0 or below;
        // OK rejects that.
        checkInCalendar.add(Calendar.DAY_OF_MONTH, -1);
        refreshCheckInViews();
        refreshNights();

    }

    private void refreshCheckInViews() {
        checkInMonthTv.setText(getMonth(checkInCalendar) + "月" + checkInCalendar.get(Calendar.DAY_OF_MONTH) + "日");
        checkInWeekTv.setText("(" + DateUtil.getWeekday(checkInCalendar) + ")");
    }

    private void refreshCheckOutViews() {
        checkOutMonthTv.setText(getMonth(checkOutCalendar) + "月" + checkOutCalendar.get(Calendar.DAY_OF_MONTH) + "日");
        checkOutWeekTv.setText("(" + DateUtil.getWeekday(checkOutCalendar) + ")");
    }

    private void addCheckInDay() {
        checkInCalendar.add(Calendar.DAY_OF_MONTH, 1);
        refreshCheckInViews();
        refreshNights();
    }

    private void refreshNights() {
        long nights = getNights();
        liveCountTv.setText("住" + nights + "晚");
    }

    private void minusCheckOutDay() {
        checkOutCalendar.add(Calendar.DAY_OF_MONTH, -1);
        refreshCheckOutViews();
        refreshNights();
    }

    private void addCheckOutDay() {
        checkOutCalendar.add(Calendar.DAY_OF_MONTH, 1);
        refreshCheckOutViews();
        refreshNights();
    }

    /**
     * The picker is shown in a separate AlertDialog, and its window content is set after show().
     */
    private void showDatePicker(int year, int month) {
        final AlertDialog dialog = new AlertDialog.Builder(getContext()).create();
        dialog.show();
        DatePicker picker = new DatePicker(getContext());
        // month is 1-based, as getMonth returns it.
        picker.setDate(year, month);
        picker.setMode(DPMode.SINGLE);
        picker.setFestivalDisplay(false);
        picker.setOnDatePickedListener(new DatePicker.OnDatePickedListener() {
            @Override
            public void onDatePicked(String date) {
                // Only check-in is replaced; check-out keeps its value, and the night count is
                // recomputed from both.
                checkInCalendar.setTime(DateUtil.parseDay(date));
                refreshCheckInViews();
                refreshNights();
                dialog.dismiss();
            }
        });
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setContentView(picker, params);
        dialog.getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * Calendar.MONTH counts from 0, so January gives 1 here, as the labels and the picker expect.
     */
    public static int getMonth(Calendar calendar) {
        return calendar.get(Calendar.MONTH) + 1;
    }

    public interface OnDateSelectedListener {
        void onSelected(Date checkIn, Date checkOut, long nights);
    }
}
