/*
 * Builds a carpool posting in which a person is sought, lets the user edit it through pickers,
 * dialogs and other screens, and submits it. onCreate either takes a CarpoolEntity passed under
 * PUBLISH_KEY or creates one from the signed-in user, the stored location preferences and the
 * saved default contact. It then binds that entity to the layout, so the bound views read from the
 * same object. Click handlers open dialogs or start screens for a result, and the listeners and
 * onActivityResult write each choice straight into carpoolEntity, the one shared state. Publishing
 * hands the entity to CarpoolPresenterImpl, and the callback closes the screen once a result
 * arrives.
 */
package com.aw.citycommunity.ui.activity;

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

import app.adapter.CarpoolListAdapter;

import api.callback.CarpoolCallback;


import app.databinding.PublishSearchPersonBinding;

import app.util2.DateUtil;

import com.aw.citycommunity.dialog.GoodsCountDialog;

import com.aw.citycommunity.dialog.GoodsCountItemListener;

import app.presenter2.CarpoolPresenterImpl;

import app.util.ActivityNavigator;
import app.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class PublishSearchPersonActivity extends TitleActivity {
    /**
     * Intent extra key under which a caller passes an existing CarpoolEntity to prefill the form.
     */
    public static final String PUBLISH_KEY = "publish";
    /**
     * Request codes passed to startForResult and checked again in onActivityResult; the four
     * values differ, so each result reaches its own branch.
     */
    private final int startAddressRequest = 0x3035;
    private final int wayAddressRequest = 0x305A;
    private final int endAddressRequest = 0x303E;
    private final int contactRequest = 0x165;
    private BirthdayPicker dateTimePicker;
    private CarpoolEntity carpoolEntity;
    private PublishSearchPersonBinding binding;
    private GoodsCountDialog carModelsDialog;
    private GoodsCountDialog vacancyDialog;
    private TextView startTimeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_publish_search_person, "发布找人");
        // Looked up before the entity is read, because updateTimeText, called in the prefill
        // branch, writes into this view.
        startTimeView = (TextView) findViewById(R.id.start_time_view);
        Serializable obj = getIntent().getSerializableExtra(PUBLISH_KEY);
        // An incoming entity is used as it is, so its time row is formatted at once; a new entity
        // has no start time yet, and the row stays untouched until the picker reports one.
        if (obj != null) {
            carpoolEntity = (CarpoolEntity) obj;
            updateTimeText();
        } else {
            // Start city, address and coordinates come from the USER_INFO preferences, and each
            // falls back to a fixed default string when its key is absent.
            SharedPreferences preferences = getSharedPreferences("USER_INFO", MODE_PRIVATE);
            PreferenceHelper helper = PreferenceHelper.getInstance(getContext());
            carpoolEntity = new CarpoolEntity();
            carpoolEntity.setUserId(ChatApplication.getInstance().getUser().getUserId());
            carpoolEntity.setStartCity(preferences.getString("user_info_city", "北京"));
            carpoolEntity.setStart(preferences.getString("user_info_address", "北京"));
            carpoolEntity.setStartLongitude(preferences.getString("user_info_lng", "115.057407"));
            carpoolEntity.setStartLatitude(preferences.getString("user_info_lat", "38.465839"));
            // The default contact is read back as an OftenContactEntity through a Gson TypeToken;
            // fillContact ignores a null result, which leaves the contact fields empty.
            OftenContactEntity contactEntity = (OftenContactEntity) helper.
                    getObject("def_contact", new TypeToken<OftenContactEntity>() {
                    }.getType());
            fillContact(contactEntity);
        }
        // Binding happens only after carpoolEntity exists, and before initView, which reaches
        // binding.publishButton.
        binding = DataBindingUtil.bind(getContentView());
        binding.setCarpoolEntity(carpoolEntity);
        initView();
    }

    private void initView() {
        carModelsDialog = new GoodsCountDialog(this, getResources().getStringArray(R.array.car_models));
        carModelsDialog.setTitleText("车型");
        carModelsDialog.setOnItemSelectListener(carModelListener);
        // The picker reports through dateTimeListener, which sets both the start time and the
        // period.
        dateTimePicker = BirthdayPicker.newInstanceWithPeriod(getSupportFragmentManager(), dateTimeListener);
        binding.publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishing needs a logged-in user and a ticked liability box; when the user is
                // not logged in this handler does nothing more, and an unticked box only shows a
                // toast.
                if (BizUtils.isLoggedIn(PublishSearchPersonActivity.this))
                    if (binding.liabilityCheckBox.isChecked()) {
                        publish();
                    } else {
                        ToastUtil.showToast(getString(R.string.comfirm_readliability));
                    }
            }
        });
        vacancyDialog = new GoodsCountDialog(this, getResources().getStringArray(R.array.car_vacancy));
        vacancyDialog.setTitleText(getResources().getString(R.string.car_null_count));
        vacancyDialog.setOnItemSelectListener(vacancyListener);
    }

    private void publish() {
        new CarpoolPresenterImpl(this, publishCallback).createCarpool(carpoolEntity);
    }

    GoodsCountItemListener carModelListener = new GoodsCountItemListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            carModelsDialog.dismiss();
            // The stored model is the dialog's item text at the tapped position, not an index.
            carpoolEntity.setModels(carModelsDialog.getItem(position));
        }
    };

    DateSelectListener dateTimeListener = new DateSelectListener() {
        @Override
        public void onDateSelected(Date date) {

        }

        @Override
        public void onDateTimeSelected(Date date, String formatTime, int type) {
            // type is zero-based while the period is stored one-based, so type 0 becomes "1" and
            // type 2 becomes "3"; the time row is then rebuilt from the new values.
            carpoolEntity.setStartTime(date);
            carpoolEntity.setPeriod(String.valueOf(type + 1));
            updateTimeText();
        }
    };

    GoodsCountItemListener vacancyListener = new GoodsCountItemListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            vacancyDialog.dismiss();
            // The seat count is the position plus one, so the first row (position 0) stores "1".
            carpoolEntity.setNullCount(String.valueOf(position + 1));
        }
    };

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.liability_tv:
                ActivityNavigator.start(getContext(), CarpoolLiabilityActivity.class);
                break;
            case R.id.address_switch_img: {
                // swap start and end addresses
                String start = carpoolEntity.getStart();
                String startCity = carpoolEntity.getStartCity();
                String startLat = carpoolEntity.getStartLatitude();
                String startLong = carpoolEntity.getStartLongitude();
                carpoolEntity.setStart(carpoolEntity.getEnd());
                carpoolEntity.setStartCity(carpoolEntity.getEndCity());
                carpoolEntity.setStartLongitude(carpoolEntity.getEndLongitude());
                carpoolEntity.setStartLatitude(carpoolEntity.getEndLatitude());
                carpoolEntity.setEnd(start);
                carpoolEntity.setEndCity(startCity);
                carpoolEntity.setEndLongitude(startLong);
                carpoolEntity.setEndLatitude(startLat);
            }
            break;
            case R.id.start_address_view:
                // The picker is seeded with the current start address, city and coordinates, and
                // its result returns under startAddressRequest.
                PageNavigator.openLocationPicker(this, startAddressRequest, carpoolEntity.getStart(),
                        carpoolEntity.getStartCity(), carpoolEntity.getStartLatitude(),
                        carpoolEntity.getStartLongitude());
                break;
            case R.id.end_address_view:
                // The end search gets only the end city and 0, and its result comes back as a POI
                // list plus a selected index.
                PageNavigator.openAddressSearch(this, endAddressRequest, carpoolEntity.getEndCity(), 0);
                break;
            case R.id.start_time_root_view:
                dateTimePicker.showPicker();
                break;
            case R.id.way_view:
                ActivityNavigator.startForResult(this, SelectAddressActivity.class, wayAddressRequest);
                break;
            case R.id.null_count_view:
                vacancyDialog.show();
                break;
            case R.id.car_models_view:
                carModelsDialog.show();
                break;
            case R.id.select_contact_img:
                ActivityNavigator.startForResult(this, OftenContactActivity.class, contactRequest);
                break;
        }
    }

    CarpoolCallback publishCallback = new CarpoolCallback() {
        @Override
        public void onCarpoolActionResult(ResponseEntity<String> response) {
            // super runs first so the base callback handles the response, then the screen closes
            // whatever the response holds.
            super.onCarpoolActionResult(response);
            finish();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen or a result without data changes nothing.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == startAddressRequest) {
                // The start picker returns a single PoiInfo under poi_entity; city and address are
                // copied, and the coordinates are turned into strings.
                PoiInfo poiInfo = data.getParcelableExtra("poi_entity");
                carpoolEntity.setStartCity(poiInfo.city);
                carpoolEntity.setStart(poiInfo.address);
                carpoolEntity.setStartLongitude(String.valueOf(poiInfo.location.longitude));
                carpoolEntity.setStartLatitude(String.valueOf(poiInfo.location.latitude));
            } else if (requestCode == endAddressRequest) {
                ArrayList<PoiInfo> pois = data.getParcelableArrayListExtra(SelectAddressActivity.POI_LIST_KEY);
                // The chosen POI is the one at SELECT_POI_POS_KEY, or index 0 when that extra is
                // absent.
                PoiInfo poiInfo = pois.get(data.getIntExtra(SelectAddressActivity.SELECT_POI_POS_KEY, 0));
                carpoolEntity.setEndCity(poiInfo.city);
                carpoolEntity.setEnd(poiInfo.address);
                carpoolEntity.setEndLongitude(String.valueOf(poiInfo.location.longitude));
                carpoolEntity.setEndLatitude(String.valueOf(poiInfo.location.latitude));
            } else if (requestCode == wayAddressRequest) {
                ArrayList<PoiInfo> pois = data.getParcelableArrayListExtra(SelectAddressActivity.POI_LIST_KEY);
                PoiInfo poiInfo = pois.get(data.getIntExtra(SelectAddressActivity.SELECT_POI_POS_KEY, 0));
                // Only the address and coordinates are kept for the waypoint; no city is stored.
                carpoolEntity.setWay(poiInfo.address);
                carpoolEntity.setWayLongitude(String.valueOf(poiInfo.location.longitude));
                carpoolEntity.setWayLatitude(String.valueOf(poiInfo.location.latitude));
            } else if (requestCode == contactRequest) {
                OftenContactEntity entity =
                        (OftenContactEntity) data.getSerializableExtra("contact_entity");
                fillContact(entity);
            }
        }
    }

    /**
     * A null contact is skipped, so the existing name, phone, sex and link id stay as they are.
     */
    private void fillContact(OftenContactEntity entity) {
        if (entity != null) {
            carpoolEntity.setName(entity.getName());
            carpoolEntity.setTelephone(entity.getTelephone());
            carpoolEntity.setSex(entity.getSex());
            carpoolEntity.setLinkId(entity.getLinkId());
        }
    }

    private void updateTimeText() {
        // Joins the month-day of the start time, the period label looked up from the stored
        // one-based period, and the weekday, with a tab between each.
        String time = DateUtil.formatMonthDay(carpoolEntity.getStartTime()) + "\t"
                + CarpoolListAdapter.getPeriodTime(carpoolEntity.getPeriod()) + "\t" +
                DateUtil.getWeekdayOf(carpoolEntity.getStartTime());
        startTimeView.setText(time);
    }
}
