/*
 * Shows one rental listing, identified by the "id" extra that RentActivity's item click sets.
 * setRefreshing asks the presenter for the detail. onRentHouseDetailLoaded stores the result in
 * detailEntity, binds its rent house to the layout, fills the image banner and formats the price.
 * The call, chat and complaint actions in onClick read detailEntity, which stays null until that
 * callback runs.
 */
package com.aw.citycommunity.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.ImageEntity;
import com.aw.citycommunity.entity.RentHouseDetailEntity;
import com.aw.citycommunity.ui.activity.base.RefreshActivity;
import com.aw.citycommunity.util.BizUtils;
import com.aw.citycommunity.util.PageNavigator;
import com.aw.citycommunity.widget.banner.RoundCornerIndicaor;
import com.aw.citycommunity.widget.banner.SimpleImageBanner;
import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.string.StringUtil;

import app.adapter.MyPublishRentHouseAdapter;

import api.callback.HouseCallback;

import app.databinding.RentHouseDetailBinding;


import app.presenter.HouseApi;

import app.presenter2.HousePresenterImpl;
import app.presenter2.PhoneUtil;

import app.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前页面是出租房
 */

public class RentHouseDetailActivity extends RefreshActivity {
    public static final String EXTRA_ID = "id";
    private String houseId;
    private HouseApi presenter;
    private RentHouseDetailBinding binding;
    private RentHouseDetailEntity detailEntity;
    private SimpleImageBanner imageBanner;
    private TextView priceTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // binding wraps the content view that attachContentLayout has just attached.
        // applyTransitionAnim must run before setRefreshing because it sets houseId and presenter.
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_rent_house_detail,"出租房详情");
        binding = DataBindingUtil.bind(getContentView());
        applyTransitionAnim();
        setRefreshing(false);
    }

    private void applyTransitionAnim() {
        // Sets up what the request needs: houseId from EXTRA_ID (null when the extra is absent),
        // the presenter wired to listener, and the price view.
        houseId=getIntent().getStringExtra(EXTRA_ID);
        presenter = new HousePresenterImpl(this, listener);
        priceTextView = (TextView) findViewById(R.id.price_tv);
    }

    @Override
    protected void setRefreshing(boolean showProgress) {
        // Ignores showProgress and requests the same houseId each time.
        presenter.getHouseDetail(houseId);
    }

    private void showBanner() {
        // The banner area is hidden when the image list is null or empty. Otherwise each path is
        // collected in order and the indicator gets the same count, so banner position i shows
        // image i.
        View view = findViewById(R.id.banner_img_root);
        final List<ImageEntity> imageEntityList = detailEntity.getfImgList();
        if (imageEntityList == null || imageEntityList.isEmpty()) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            imageBanner = (SimpleImageBanner) findViewById(R.id.banner);

            final List<String> bannerImages = new ArrayList<>();
            for (int i = 0; i < imageEntityList.size(); i++) {
                bannerImages.add(imageEntityList.get(i).getImgPath());
            }
            imageBanner.setSource(bannerImages).startScroll();
            RoundCornerIndicaor roundCornerIndicaor = (RoundCornerIndicaor) findViewById(R.id.indicator_circle);
            roundCornerIndicaor.setViewPager(
                    imageBanner.getViewPager(), imageEntityList.size()
            );
            // A tap opens the full-size viewer at the tapped position. The cast holds because
            // bannerImages was created as an ArrayList.
            imageBanner.setOnItemClickL(new BaseBanner.OnItemClickL() {
                @Override
                public void onItemClick(int position) {
                    PageNavigator.startPictureBig(RentHouseDetailActivity.this, (ArrayList<String>) bannerImages, position);
                }
            });
        }
    }

    public void onClick(View view) {
        // Each action checks detailEntity first, so taps before the detail loads do nothing.
        // Calling also needs a non-empty phone, and complaining also needs BizUtils.isLoggedIn.
        switch (view.getId()) {
            case R.id.call_view:// 联系房东 打电话
                if (detailEntity!=null&&!StringUtil.isEmpty((CharSequence) detailEntity.getRentHouse().getPhone())) {
                    PhoneUtil.callPhone(getContext(),detailEntity.getRentHouse().getPhone());
                }
                break;
            case R.id.chat_view:// 私信
                if (detailEntity == null) break;
                PageNavigator.startChatIfLoggedIn(this,detailEntity.getRentHouse().getUserId(),
                        detailEntity.getRentHouse().getImage(),
                        detailEntity.getRentHouse().getLink());
                break;
            case R.id.complaints_view:// 投诉
                if (BizUtils.isLoggedIn(this) && detailEntity != null) {
                    Bundle bundle = new Bundle();
                    // The complaint screen receives type "3" and the rent house id under
                    // "resource_id".
                    bundle.putString("type", "3");
                    bundle.putString("resource_id", detailEntity.getRentHouse().getRentHouseId());
                    ActivityNavigator.startActivity(getContext(), ComplainActivity.class, bundle);
                }
                break;
        }
    }

    api.listener.HouseCallback listener = new HouseCallback() {
        // detailEntity has to be set first because showBanner reads its image list.
        @Override
        public void onRentHouseDetailLoaded(ResponseEntity<RentHouseDetailEntity> responseEntity) {
            detailEntity = responseEntity.getResult();
            binding.setEntity(detailEntity.getRentHouse());
            showBanner();
            priceTextView.setText(MyPublishRentHouseAdapter.formatPrice(detailEntity.getRentHouse().getPrice()));
        }
    };
}
