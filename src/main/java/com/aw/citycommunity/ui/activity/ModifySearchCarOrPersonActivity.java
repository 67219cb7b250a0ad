/*
 * Edits an existing carpool entry passed in as EXTRA_MODIFY and binds it to a data-binding layout.
 * A date picker writes the new start time into that same entity. The toolbar save item sends the
 * entity to finishCarpool, and the cancel button calls getCarpool with its id. Either result
 * callback closes the screen.
 */
package com.aw.citycommunity.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.CarpoolEntity;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.aw.citycommunity.widget.datetime.BirthdayPicker;
import com.aw.citycommunity.widget.datetime.DateSelectListener;
import com.zenriren.bean.ResponseEntity;

import app.databinding.ModifySearchCarOrPersonBinding;

import app.presenter.CarpoolApi;

import app.presenter2.CarpoolPresenterImpl;

import app.util2.DateUtil;

import api.callback.CarpoolCallback;


import listener.MenuItemClickListener;

import java.util.Date;

/**
 * 修改信息（拼车）
 */
public class ModifySearchCarOrPersonActivity extends TitleActivity {

    public static final String EXTRA_MODIFY = "modify";
    private ModifySearchCarOrPersonBinding binding;
    private CarpoolApi presenter;
    private BirthdayPicker datePicker;
    private CarpoolEntity entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_modify_search_car_or_person, "修改信息");
        // The intent must carry this extra, because initPresenters reads the entity's type.
        entity = (CarpoolEntity) getIntent().getSerializableExtra(EXTRA_MODIFY);
        binding = DataBindingUtil.bind(this.getContentView());
        // The bound entity is the same object that the picker changes and save submits.
        binding.setEntity(entity);

        applyTransitionAnim();

        // Runs after the binding exists because it hides views through it.
        initPresenters();
    }

    private void applyTransitionAnim() {
        inflateToolbarMenu(R.menu.save_text);
        setMenuItemClickListener(new MenuItemClickListener() {
            @Override
            protected boolean onItemClicked(MenuItem item) {
                presenter.finishCarpool(entity);
                return true;
            }
        });
    }

    private void initPresenters() {
        presenter = new CarpoolPresenterImpl(this, resultCallback);
        datePicker = BirthdayPicker.newInstance(getSupportFragmentManager(), startTimeListener);
        // Type "1" hides nullCountInput, and any other type hides countInput, so exactly one count
        // field stays visible.
        if ("1".equals(entity.getType())) {
            binding.nullCountInput.setVisibility(View.GONE);
        } else {
            binding.countInput.setVisibility(View.GONE);
        }
    }

    DateSelectListener startTimeListener = new DateSelectListener() {
        @Override
        public void onDateSelected(Date date) {
            // Writes the date into the entity first so that a later save sends it, then updates
            // the label.
            entity.setStartTime(date);
            binding.startTime.setValueText(DateUtil.formatDateTimeMinute(date));
        }
    };

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_time:
                datePicker.showPicker();
                break;

            case R.id.publish_cancel_btn:
                presenter.getCarpool(entity.getCarpoolingId());
                break;
        }
    }

    api.listener.CarpoolCallback resultCallback = new CarpoolCallback() {
        @Override
        public void onCarpoolNamedResult(ResponseEntity<Object> response, String act) {
            finish();
        }

        @Override
        public void onCarpoolOtherResult(ResponseEntity<Object> response) {
            super.onCarpoolOtherResult(response);
            finish();
        }

    };

}
