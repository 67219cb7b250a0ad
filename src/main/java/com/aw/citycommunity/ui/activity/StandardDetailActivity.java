/*
 * Shows the details of one hotel room standard in a panel that fills the screen width and all but
 * 170dp of its height, pinned to the bottom. onCreate sizes the window, reads the standard id from
 * the intent, binds the layout and creates the presenter. setRefreshing then asks the presenter to
 * load that id. The callback stores the result, sets the title and the bound standard, and fills
 * the image banner. The reservation view passes this screen's extras on to the order screen and
 * closes this one.
 */
package com.aw.citycommunity.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.HotelStandardDetailEntity;
import com.aw.citycommunity.entity.ImageEntity;
import com.aw.citycommunity.ui.activity.base.BaseAppCompatActivity;
import com.aw.citycommunity.ui.activity.base.RefreshActivity;
import com.aw.citycommunity.widget.banner.RoundCornerIndicaor;
import com.aw.citycommunity.widget.banner.SimpleImageBanner;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.phone.DensityUtil2;


import app.databinding.StandardDetailBinding;

import api.callback.HotelCallback;

import app.presenter.HotelApi;

import app.presenter2.HotelPresenter;

import app.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

public class StandardDetailActivity extends RefreshActivity {

    public static final String EXTRA_ID = "ID";
    private String standardId;
    private HotelStandardDetailEntity detailEntity;
    private StandardDetailBinding binding;
    private HotelApi presenter;
    private SimpleImageBanner bannerView;

    /**
     * Runs when the presenter delivers the detail. It keeps the whole result in detailEntity
     * because showBanner reads the image list from that field, so the assignment has to come
     * before showBanner is called.
     */
    HotelCallback detailCallback = new api.callback.HotelCallback() {
        @Override
        public void onHotelStandardLoaded(ResponseEntity<HotelStandardDetailEntity> entity) {
            detailEntity = entity.getResult();
            StandardDetailActivity.this.setTitle(entity.getResult().getHotelStandard().getHotelStandardName());
            binding.setStandard(entity.getResult().getHotelStandard());
            showBanner();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_standard_detail);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Example: on a 1920px-high screen where 170dp is 510px, the panel is 1410px high and
        // leaves the top of the screen uncovered.
        params.height = getResources().getDisplayMetrics().heightPixels - DensityUtil2.dip2px(getContext(), 170.0f);
        params.width = getResources().getDisplayMetrics().widthPixels;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        applyTransitionAnim();

        standardId = getIntent().getStringExtra(EXTRA_ID);
        // binding and presenter are both set up before setRefreshing, because the load uses
        // presenter and its callback writes into binding.
        binding = DataBindingUtil.bind(getContentView());
        presenter = new HotelPresenter(StandardDetailActivity.this, detailCallback);
        setRefreshing(false);

    }

    /**
     * Turns the toolbar into a close bar: it removes the back icon, recolors the title and
     * inflates an exit menu where tapping any item finishes the activity.
     */
    private void applyTransitionAnim() {
        getToolbar().setNavigationIcon(null);
        setTitleBackgroundColor(getResources().getColor(R.color.partial_white_text));
        getTitleTextView().setTextColor(getResources().getColor(R.color.partial_block));
        inflateToolbarMenu(R.menu.exit);
        setMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                finish();

                return true;
            }
        });
    }

    /**
     * Ignores the flag and always requests the standard with standardId, so calling it with false
     * in onCreate still starts the first load.
     */
    @Override
    protected void setRefreshing(boolean action) {
        presenter.getHotel(standardId);
    }


    /**
     * Hides the banner area when the standard has no images (a null or empty list). Otherwise it
     * collects each image's path in order, starts auto-scrolling and gives the indicator the same
     * page count; for example, three images give three pages.
     */
    private void showBanner() {
        View imgRoot = findViewById(R.id.banner_img_root);
        List<ImageEntity> images = detailEntity.getHotelStandardImgList();
        if (null == images || images.isEmpty()) {
            imgRoot.setVisibility(View.GONE);
            return;
        } else {
            imgRoot.setVisibility(View.VISIBLE);
        }
        bannerView = (SimpleImageBanner) findViewById(R.id.banner);
        List<String> imgs = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            imgs.add(images.get(i).getImgPath());
        }
        bannerView.setSource(imgs).startScroll();
        RoundCornerIndicaor indicaor = (RoundCornerIndicaor) findViewById(R.id.indicator_circle);
        indicaor.setViewPager(bannerView.getViewPager(), imgs.size());
    }


    /**
     * Only the reservation view is handled. The current intent's extras are passed unchanged to
     * SubmitOrderActivity, and then this panel closes.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reservation_tv:
                ActivityNavigator.start(getContext(), SubmitOrderActivity.class, getIntent().getExtras());
                finish();
                break;
        }
    }

    /**
     * Turns on the base activity's transition, and getTransitionMode below selects its bottom
     * mode.
     */
    @Override
    protected boolean isTransitionEnabled() {
        return true;
    }


    @Override
    protected BaseAppCompatActivity.TransitionMode getTransitionMode() {
        return BaseAppCompatActivity.TransitionMode.BOTTOM;
    }
}
