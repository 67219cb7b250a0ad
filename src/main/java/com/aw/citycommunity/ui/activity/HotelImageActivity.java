/*
 * Shows a hotel's photos in five scrollable tabs: one combined tab and four category tabs. One
 * detail request loads the image list, and the callback sorts each image by its type code "1" to
 * "4" into a category list. The combined tab gets the non-empty category lists as groups, in fixed
 * order. Images with any other type code appear in no tab.
 */
package com.aw.citycommunity.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.HotelDetailEntity;
import com.aw.citycommunity.entity.HotelImageEntity;
import com.aw.citycommunity.ui.activity.base.RefreshActivity;
import com.zenriren.bean.ResponseEntity;

import app.base.BaseFragment;

import api.callback.HotelCallback;

import app.fragment.HotelImageFragment2;
import app.fragment.HotelImageFragment;

import app.presenter2.HotelPresenter;


import common.adapter.PagerFragmentAdapter;

import app.presenter.HotelApi;

import java.util.ArrayList;
import java.util.List;

public class HotelImageActivity extends RefreshActivity {

    private String hotelId;
    private ViewPager viewPager;
    private TabLayout tabLayout;

    /**
     * The combined tab takes a list of groups. Each category tab takes one flat list.
     */
    private HotelImageFragment allImagesFragment;
    private HotelImageFragment2 exteriorFragment, lobbyFragment,
            roomFragment, facilityFragment;

    private HotelApi detailLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_hotel_image, "酒店相册");

        hotelId = getIntent().getStringExtra("ID");
        // detailCallback is declared below, but it is a field initializer, so it is already set
        // when onCreate runs.
        detailLoader = new HotelPresenter(this, detailCallback);
        // Fragments must exist before setRefreshing, because the response handler calls setImages
        // on all of them.
        applyTransitionAnim();
        setRefreshing(false);
    }

    private void applyTransitionAnim() {
        allImagesFragment = new HotelImageFragment();
        exteriorFragment = new HotelImageFragment2();
        lobbyFragment = new HotelImageFragment2();
        roomFragment = new HotelImageFragment2();
        facilityFragment = new HotelImageFragment2();

        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(allImagesFragment);
        fragments.add(exteriorFragment);
        fragments.add(lobbyFragment);
        fragments.add(roomFragment);
        fragments.add(facilityFragment);

        List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("外观");
        titles.add("大厅");
        titles.add("客房");
        titles.add("公共设施");

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);

        // Scrollable mode lets five titles fit without squeezing the tabs.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // A limit equal to the page count keeps all five fragments alive, so each one keeps the
        // images set on it.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new PagerFragmentAdapter(getSupportFragmentManager(), fragments, titles));

        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void setRefreshing(boolean refresh) {
        detailLoader.updateHotel(hotelId, null);
    }

    api.listener.HotelCallback detailCallback = new HotelCallback() {
        @Override
        public void onHotelDetailLoaded(ResponseEntity<HotelDetailEntity> entity) {
            List<HotelImageEntity> exteriorImages = new ArrayList<>();//外观
            List<HotelImageEntity> lobbyImages = new ArrayList<>();//大厅
            List<HotelImageEntity> roomImages = new ArrayList<>();//客房
            List<HotelImageEntity> facilityImages = new ArrayList<>();//公共设施

            // Example: types "1","3","3","7" give one exterior image and two room images. The "7"
            // image is dropped.
            for (HotelImageEntity image : entity.getResult().getHotelImgList()) {
                String type = image.getType();
                if ("1".equals(type)) {//外观
                    exteriorImages.add(image);
                } else if ("2".equals(type)) {//大厅
                    lobbyImages.add(image);
                } else if ("3".equals(type)) {//客房
                    roomImages.add(image);
                } else if ("4".equals(type)) {//公共设施
                    facilityImages.add(image);
                }
            }

            //全部
            List<List<HotelImageEntity>> allImages = new ArrayList<>();
            // Empty categories are left out of the combined view, so it never shows an empty
            // group. For the example above, allImages is the exterior group followed by the room
            // group.
            if (!exteriorImages.isEmpty()) {
                allImages.add(exteriorImages);
            }
            if (!lobbyImages.isEmpty()) {
                allImages.add(lobbyImages);
            }
            if (!roomImages.isEmpty()) {
                allImages.add(roomImages);
            }
            if (!facilityImages.isEmpty()) {
                allImages.add(facilityImages);
            }

            allImagesFragment.setImages(allImages);
            // Category tabs always get their list, even an empty one, so a tab with no images is
            // cleared rather than left with old data.
            exteriorFragment.setImages(exteriorImages);
            lobbyFragment.setImages(lobbyImages);
            roomFragment.setImages(roomImages);
            facilityFragment.setImages(facilityImages);
        }
    };

}
