/*
 * Shows one second-hand house listing, fetched by the id in the launching intent, through data
 * binding, an image banner and a separately formatted price. The loaded SecondHouseDetailEntity
 * wraps the listing itself (getSecondhouse) and its image list (getfImgList). The binding gets the
 * inner listing, the banner gets the images, and the click handlers read the listing only after
 * checking that house is set.
 */
package com.aw.citycommunity.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.ImageEntity;
import com.aw.citycommunity.entity.SecondHouseDetailEntity;
import com.aw.citycommunity.ui.activity.base.RefreshActivity;
import com.aw.citycommunity.util.BizUtils;
import com.aw.citycommunity.util.PageNavigator;
import com.aw.citycommunity.widget.banner.RoundCornerIndicaor;
import com.aw.citycommunity.widget.banner.SimpleImageBanner;
import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.string.StringUtil;

import app.adapter.SecondHouseAdapter;

import app.databinding.SecondHouseDetailBinding;

import api.callback.HouseCallback;

import app.presenter.HouseApi;


import app.presenter2.HousePresenterImpl;
import app.presenter2.PhoneUtil;

import app.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

public class SecondHouseDetailActivity extends RefreshActivity {
    public static final String EXTRA_ID = "id";

    private SecondHouseDetailBinding binding;
    private HouseApi presenter;
    private SimpleImageBanner banner;
    private String houseId;
    private SecondHouseDetailEntity house;
    private TextView priceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_second_house_detail, "详情");

        binding = DataBindingUtil.bind(getContentView());
        // Despite its name, this reads the id, creates the presenter and finds the price view, all
        // of which setRefreshing and the callback need, so it must run before the first load.
        applyTransitionAnim();
        setRefreshing(false);
    }

    private void applyTransitionAnim() {
        houseId = getIntent().getStringExtra(EXTRA_ID);
        presenter = new HousePresenterImpl(this, callback);

        priceView = (TextView) findViewById(R.id.price_tv);
    }

    @Override
    protected void setRefreshing(boolean active) {
        // Passes the house id to the presenter; the detail arrives in onSecondHouseDetailLoaded.
        presenter.removeHouse(houseId);
    }

    private void showBanner() {
        View root = findViewById(R.id.banner_img_root);
        final List<ImageEntity> list = house.getfImgList();
        // No images hides the banner area and skips the banner setup.
        if (list == null || list.isEmpty()) {
            root.setVisibility(View.GONE);
            return;
        }
        root.setVisibility(View.VISIBLE);
        banner = (SimpleImageBanner) findViewById(R.id.banner);
        final List<String> imagePaths = new ArrayList<>();
        // Paths keep the image order so a tapped banner position opens the same picture in the
        // viewer.
        for (int i = 0; i < list.size(); ++i) {
            imagePaths.add(list.get(i).getImgPath());
        }
        banner.setSource(imagePaths).startScroll();
        RoundCornerIndicaor indicator = (RoundCornerIndicaor) findViewById(R.id.indicator_circle);
        indicator.setViewPager(banner.getViewPager(), list.size());
        banner.setOnItemClickL(new BaseBanner.OnItemClickL() {
            @Override
            public void onItemClick(int position) {
                PageNavigator.startPictureBig(SecondHouseDetailActivity.this, (ArrayList) imagePaths, position);
            }
        });
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.call_view:
                // Only house is checked for null; each field is read through getSecondhouse().
                if (house != null && !StringUtil.isEmpty((CharSequence) house.getSecondhouse().getPhone())) {
                    PhoneUtil.callPhone(getContext(), house.getSecondhouse().getPhone());
                }
                break;
            case R.id.chat_view:
                if (house != null) {
                    // The chat screen gets the listing's user id, image and link value.
                    PageNavigator.startChatIfLoggedIn(this, house.getSecondhouse().getUserId(), house.getSecondhouse().getImage(), house.getSecondhouse().getLink());
                }
                break;
            case R.id.complaints_view:
                if (house != null && BizUtils.isLoggedIn(this)) {
                    Bundle bundle = new Bundle();
                    // Complaint type "2" marks a house listing.
                    bundle.putString("type", "2");
                    bundle.putString("resource_id", house.getSecondhouse().getSecondhouseId());
                    ActivityNavigator.startActivity(getContext(), ComplainActivity.class, bundle);
                }
                break;
        }
    }

    api.listener.HouseCallback callback = new HouseCallback() {
        @Override
        public void onSecondHouseDetailLoaded(ResponseEntity<SecondHouseDetailEntity> response) {
            house = response.getResult();
            binding.setEntity(house.getSecondhouse());
            showBanner();

            // Price text is set directly with SecondHouseAdapter.areaText rather than through the
            // binding.
            priceView.setText(SecondHouseAdapter.areaText(house.getSecondhouse().getPrice()));
        }
    };
}
