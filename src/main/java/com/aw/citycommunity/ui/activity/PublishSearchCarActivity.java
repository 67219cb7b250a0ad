/*
 * Builds a ride request. onCreate either takes a CarpoolEntity passed under "publish", or creates
 * one whose start city, address and coordinates come from the "USER_INFO" preferences plus the
 * saved default contact, then binds it. The start-time picker, the seat-count dialog, the address
 * screens and the contact screen all write into that entity; the address and contact screens do so
 * through onActivityResult. The publish button requires a login and the ticked liability box, then
 * sends the entity with updateCarpool, and the callback closes the screen.
 */
package com.aw.citycommunity.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.CarpoolEntity;
import com.aw.citycommunity.entity.OftenContactEntity;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.aw.citycommunity.util.BizUtils;
import com.aw.citycommunity.util.PageNavigator;
import com.aw.citycommunity.util.PreferenceHelper;
import com.aw.citycommunity.widget.datetime.BirthdayPicker;
import com.aw.citycommunity.widget.datetime.DateSelectListener;
import com.baidu.mapapi.search.core.PoiInfo;
import com.google.gson.reflect.TypeToken;
import com.zenriren.bean.ResponseEntity;

import api.callback.CarpoolCallback;


import app.util.ActivityNavigator;
import app.util.ToastUtil;

import app.adapter.CarpoolListAdapter;

import app.databinding.PublishSearchCarBinding;

import app.util2.DateUtil;

import app.presenter2.CarpoolPresenterImpl;

import com.aw.citycommunity.dialog.GoodsCountDialog;

import com.aw.citycommunity.dialog.GoodsCountItemListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

/**
 * 发布顺风车求乘请求
 */
public class PublishSearchCarActivity extends TitleActivity {

    private PublishSearchCarBinding binding;

    private CarpoolEntity carpool;
    private BirthdayPicker startTimePicker;
    private GoodsCountDialog countDialog;

    /**
     * Start-time label that refreshStartTimeText sets by hand from the entity's time and period.
     */
    private TextView startTimeText;

    /**
     * Three request codes, each selecting one branch in onActivityResult.
     */
    private final int REQUEST_CODE_START_ADDRESS = 12341, REQUEST_CODE_END_ADDRESS = 12350, REQUEST_CODE_CONTACT = 357;

    DateSelectListener startTimeListener = new DateSelectListener() {
        @Override
        public void onDateSelected(Date date) {
        }

        @Override
        public void onDateSelectedWithIndex(Date date, String extra, int index) {
            carpool.setStartTime(date);
            // The picker index is zero-based and the period code one-based: index 0 stores "1",
            // index 2 stores "3".
            carpool.setPeriod(String.valueOf(index + 1));
            // Rewrites the label from the new start time and period.
            refreshStartTimeText();
        }
    };

    GoodsCountItemListener countItemListener = new GoodsCountItemListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            countDialog.dismiss();
            // The seat count is the tapped position plus one; the third row (position 2) stores
            // "3".
            carpool.setCount(String.valueOf(position + 1));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_publish_search_car, "发布找车");

        // Looked up before refreshStartTimeText, which the republish branch below calls.
        startTimeText = (TextView) findViewById(R.id.start_time_view);

        Serializable se = getIntent().getSerializableExtra("publish");
        if (se != null) {
            // A passed entity keeps all its fields, including user id and start time, so its time
            // label is filled in at once.
            carpool = (CarpoolEntity) se;
            refreshStartTimeText();
        } else {
            SharedPreferences share = getSharedPreferences("USER_INFO", Context.MODE_PRIVATE);// 获取用户信息
            PreferenceHelper ph = PreferenceHelper.getInstance(getContext());
            carpool = new CarpoolEntity();
            // getUser() is null when logged out; the publish button later checks login again.
            if (ChatApplication.getInstance().getUser() != null) {
                carpool.setUserId(ChatApplication.getInstance().getUser().getUserId());
            }

            // Each start field falls back to a fixed default when the preferences hold no saved
            // city, address or coordinates.
            carpool.setStartCity(share.getString("user_info_city", "北京"));
            carpool.setStart(share.getString("user_info_address", "北京"));
            carpool.setStartLongitude(share.getString("user_info_lng", "115.057407"));
            carpool.setStartLatitude(share.getString("user_info_lat", "38.465839"));
            // A null default contact is ignored by fillContact.
            fillContact((OftenContactEntity) ph.getObject("def_contact", new TypeToken<OftenContactEntity>() {
            }.getType()));
        }

        binding = DataBindingUtil.bind(getContentView());
        binding.setCarpool(carpool);

        applyTransitionAnim();
    }

    private void applyTransitionAnim() {
        // This picker variant reports a period index together with the date, which
        // startTimeListener uses.
        startTimePicker = BirthdayPicker.newInstanceWithPeriod(getSupportFragmentManager(), startTimeListener);

        binding.publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login check comes first, so a logged-out user never reaches the liability
                // check or publish.
                if (BizUtils.isLoggedIn(PublishSearchCarActivity.this)) {
                    if (binding.liabilityCheckBox.isChecked()) {
                        publish();
                    } else {
                        ToastUtil.showToast(getString(R.string.comfirm_readliability));
                    }
                }
            }
        });

        countDialog = new GoodsCountDialog(this, getResources().getStringArray(R.array.car_vacancy));
        countDialog.setTitle(getResources().getString(R.string.car_count));
        countDialog.setItemClickListener(countItemListener);
    }

    private void fillContact(OftenContactEntity contact) {
        // Copies name, phone, sex and link id; null leaves the entity untouched.
        if (contact != null) {
            carpool.setName(contact.getName());
            carpool.setTelephone(contact.getTelephone());
            carpool.setSex(contact.getSex());
            carpool.setLinkId(contact.getLinkId());
        }
    }

    /** 发布结果回调 */
    CarpoolCallback publishCallback = new CarpoolCallback() {
        @Override
        public void onCarpoolActionResult(ResponseEntity<String> responseEntity) {
            super.onCarpoolActionResult(responseEntity);
            finish();
        }
    };

    private void publish() {
        // A new presenter is created on each publish with publishCallback; updateCarpool is the
        // call this screen sends the entity through.
        CarpoolPresenterImpl si = new CarpoolPresenterImpl(this, publishCallback);
        si.updateCarpool(carpool);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.liability_tv:
                ActivityNavigator.startActivity(getContext(), CarpoolLiabilityActivity.class);
                break;
            case R.id.count_view:
                countDialog.show();
                break;

            case R.id.address_switch_img:
                // Saves the four start fields in locals, copies the end fields into start, then
                // writes the saved values into end; start A and end B become start B and end A.
                // Without the locals the start values would be overwritten before being moved.
                String regionString = carpool.getStart();
                String cityString = carpool.getStartCity();
                String lng = carpool.getStartLongitude();
                String lat = carpool.getStartLatitude();

                carpool.setStart(carpool.getEnd());
                carpool.setStartCity(carpool.getEndCity());
                carpool.setStartLongitude(carpool.getEndLongitude());
                carpool.setStartLatitude(carpool.getEndLatitude());

                carpool.setEnd(regionString);
                carpool.setEndCity(cityString);
                carpool.setEndLongitude(lng);
                carpool.setEndLatitude(lat);
                break;

            case R.id.start_address_view:
                // Passes the current start address, city and coordinates; the chosen place comes
                // back as a PoiInfo under "poi_entity".
                PageNavigator.startSelectLocation(this, REQUEST_CODE_START_ADDRESS, carpool.getStart(), carpool.getStartCity(), carpool.getStartLatitude(), carpool.getStartLongitude());
                break;

            case R.id.end_address_view:
                // Only the end city is passed; the result comes back as a list of places plus a
                // selected index.
                PageNavigator.startSelectAddress(this, REQUEST_CODE_END_ADDRESS, carpool.getEndCity());
                break;

            case R.id.start_time_root_view:
                startTimePicker.show();
                break;
            case R.id.select_contact_img:
                ActivityNavigator.startActivityForResult(this, OftenContactActivity.class, REQUEST_CODE_CONTACT);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three branches need RESULT_OK and non-null data; anything else leaves carpool
        // unchanged.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_START_ADDRESS) {//起点
                PoiInfo info = data.getParcelableExtra("poi_entity");

                carpool.setStartCity(info.city);
                carpool.setStart(info.address);
                // Coordinates are stored as strings, the same form as the preference defaults.
                carpool.setStartLongitude(String.valueOf(info.location.longitude));
                carpool.setStartLatitude(String.valueOf(info.location.latitude));

            } else if (requestCode == REQUEST_CODE_END_ADDRESS) {//终点
                ArrayList<PoiInfo> addressList = data.getParcelableArrayListExtra(SelectAddressActivity.POI_LIST_KEY);
                // A missing index defaults to 0, the first place in the list.
                int selectedPosition = data.getIntExtra(SelectAddressActivity.SELECT_POI_POS_KEY, 0);

                PoiInfo endAddress = addressList.get(selectedPosition);

                carpool.setEndCity(endAddress.city);
                carpool.setEnd(endAddress.address);
                carpool.setEndLongitude(String.valueOf(endAddress.location.longitude));
                carpool.setEndLatitude(String.valueOf(endAddress.location.latitude));
            } else if (REQUEST_CODE_CONTACT == requestCode) {//联系方式
                fillContact((OftenContactEntity) data.getSerializableExtra("contact_entity"));
            }
        }
    }

    private void refreshStartTimeText() {
        // Joins month-day, the period label and the weekday with tabs, all derived from the
        // entity's startTime and period.
        startTimeText.setText(DateUtil.formatMonthDay(carpool.getStartTime()) + "\t" + CarpoolListAdapter.getPeriodTime(carpool.getPeriod()) + "\t" +
                DateUtil.getWeekdayOf(carpool.getStartTime()));
    }
}
