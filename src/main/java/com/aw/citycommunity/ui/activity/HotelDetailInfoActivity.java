/*
 * Shows a hotel's full information page. It loads the detail by the "ID" extra, binds the hotel to
 * the layout, and fills a five-column grid with one icon cell per comma-separated tag. A tap on
 * the telephone view dials the hotel's number once the detail has loaded.
 */
package com.aw.citycommunity.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.HotelDetailEntity;
import com.aw.citycommunity.ui.activity.base.RefreshActivity;
import com.aw.citycommunity.util.BizUtils;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.string.StringUtil;
import com.zenriren.view.MaxGridView;

import app.adapter.HotelServiceIconAdapter;

import api.callback.HotelCallback;

import app.databinding.HotelDetailInfoBinding;

import app.presenter2.HotelPresenter;
import app.presenter2.PhoneUtil;


import app.presenter.HotelApi;

import java.util.Arrays;

public class HotelDetailInfoActivity extends RefreshActivity {

    private String hotelId;
    private MaxGridView tagGrid;

    private HotelDetailInfoBinding binding;

    private HotelApi detailLoader;

    /**
     * Null until the first response arrives. onClick checks it before dialling.
     */
    private HotelDetailEntity hotelDetail;

    api.listener.HotelCallback detailCallback = new HotelCallback() {
        @Override
        public void onHotelDetailLoaded(ResponseEntity<HotelDetailEntity> entity) {
            hotelDetail = entity.getResult();
            binding.setHotel(hotelDetail.getHotel());

            // If the tag string is empty, the grid is left without an adapter, so no service icons
            // appear.
            if (!StringUtil.isEmpty(hotelDetail.getHotel().getTag())) {
                tagGrid.setAdapter(new HotelServiceIconAdapter(getContext(),
                        Arrays.asList(BizUtils.splitString(hotelDetail.getHotel().getTag(), ","))));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_hotel_detail_info, "酒店详情信息");

        // "ID" matches the key HotelDetailActivity uses, whose extras are passed on unchanged.
        hotelId = getIntent().getStringExtra("ID");
        binding = DataBindingUtil.bind(getContentView());
        // Setup must come before setRefreshing, which uses detailLoader created in
        // applyTransitionAnim.
        applyTransitionAnim();
        setRefreshing(false);
    }

    private void applyTransitionAnim() {
        detailLoader = new HotelPresenter(this, detailCallback);
        tagGrid = binding.recyclerView;

        tagGrid.setNumColumns(5);
    }

    @Override
    protected void setRefreshing(boolean refresh) {
        // This load sends no user id, unlike the detail screen, and the refresh flag is ignored.
        detailLoader.updateHotel(hotelId, null);
    }

    /**
     * Only the telephone_img view is handled. The call is skipped when the detail has not loaded
     * or the hotel has no phone number.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.telephone_img:
                if (hotelDetail != null &&
                        !StringUtil.isEmpty(hotelDetail.getHotel().getTelephone())) {
                    PhoneUtil.callPhone(getContext(), hotelDetail.getHotel().getTelephone());
                }
                break;
        }
    }
}
