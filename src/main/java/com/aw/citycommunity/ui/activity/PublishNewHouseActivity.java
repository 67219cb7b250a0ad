/*
 * Collects a new-house listing into one NewHouseEntity that is bound to the form, and hands it to
 * the house presenter when the user publishes. onCreate builds the entity and the presenter, binds
 * the layout, then sets defaults, radio listeners and two date pickers. Radio changes and picked
 * dates write straight into that shared entity, and the publish click sends the same instance. The
 * listeners and the callback are field initializers, so they already exist when onCreate passes
 * them on during setup.
 */
package com.aw.citycommunity.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.NewHouseEntity;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.aw.citycommunity.widget.datetime.BirthdayPicker;
import com.aw.citycommunity.widget.datetime.DateSelectListener;

import api.callback.HouseCallback;


import app.databinding.PublishHouseBinding;

import app.presenter.HouseApi;

import app.presenter2.HousePresenterImpl;

import app.util2.DateUtil;

import java.util.Date;

public class PublishNewHouseActivity extends TitleActivity {

    /**
     * Single instance shared by the binding, both radio listeners, both date listeners and the
     * publish call, so every edit on this screen lands here.
     */
    private NewHouseEntity houseEntity;
    private HouseApi publishPresenter;

    private PublishHouseBinding binding;
    private BirthdayPicker openTimePicker;
    private BirthdayPicker makingTimePicker;


    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        attachContentLayout(R.layout.activity_publish_house, "发布新房源");

        houseEntity = new NewHouseEntity();
        // callback is initialized with the object, before onCreate runs, so it is already non-null
        // when handed to the presenter.
        publishPresenter = new HousePresenterImpl(this, callback);

        // Binding has to follow attachContentLayout so that getContentView returns the inflated
        // form.
        binding = DataBindingUtil.bind(getContentView());
        binding.setHouse(houseEntity);

        applyTransitionAnim();
    }

    private void applyTransitionAnim() {
        // Defaults are written before any listener is attached, so the entity holds a value even
        // if the user never touches the matching radio group.
        houseEntity.setBuildingType("1");
        /** 初始化时间控制器 */
        openTimePicker = BirthdayPicker.newInstance(getSupportFragmentManager(), openTimeListener);
        makingTimePicker = BirthdayPicker.newInstance(getSupportFragmentManager(), makingTimeListener);

        houseEntity.setSalesExsiting("1");
        binding.statusGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Period room maps to "1" and existing room to "2"; any other id leaves the stored
                // value unchanged.
                switch (checkedId) {
                    case R.id.period_room:
                        houseEntity.setSalesExsiting("1");
                        break;
                    case R.id.existing_room:
                        houseEntity.setSalesExsiting("2");
                        break;
                }
            }
        });

        houseEntity.setPresell("1");
        binding.presellGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.presell_yes:
                        houseEntity.setPresell("1");
                        break;
                    case R.id.presell_no:
                        houseEntity.setPresell("2");
                        break;
                }
            }
        });

    }

    /**
     * 事件监听
     */
    DateSelectListener openTimeListener = new DateSelectListener() {
        @Override
        public void onDateSelected(Date date) {
            // The formatted string is stored first and then read back for display, so the view
            // shows exactly the value that will be sent.
            houseEntity.setOpentime(DateUtil.formatDate(date));
            binding.openTimeView.setValueText(houseEntity.getOpentime());
        }
    };

    DateSelectListener makingTimeListener = new DateSelectListener() {
        @Override
        public void onDateSelected(Date date) {
            houseEntity.setMakingTime(DateUtil.formatDate(date));
            binding.markingTimeView.setValueText(houseEntity.getMakingTime());
        }
    };

    /**
     * Dispatches by view id; publish sends the entity as it stands, with no field checked here
     * before the presenter call.
     */
    public void onClick(View paramView) {
        switch (paramView.getId()) {
            default:
                break;
            case R.id.publish_btn://发布
                publishPresenter.saveNewHouse(houseEntity);
                break;
            case R.id.open_time_view://开盘时间
                openTimePicker.showPicker();
                break;
            case R.id.marking_time_view://交房时间
                makingTimePicker.showPicker();
                break;
        }
    }

    /**
     * 处理网络请求结果
     */
    HouseCallback callback = new HouseCallback() {

    };
}
