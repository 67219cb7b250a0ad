/*
 * Shows one second-hand goods item, fetched by the id in the launching intent, through a
 * data-binding layout and an auto-scrolling image banner. The presenter is built with the callback
 * field and asked for data from setRefreshing. The callback stores the result in goods, and the
 * call, chat and complaint handlers check goods for null before using it. The toolbar share item
 * opens a ShareDialog, and onActivityResult forwards results to UMShareAPI so the share SDK
 * receives them.
 */
package com.aw.citycommunity.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.ImageEntity;
import com.aw.citycommunity.entity.SecondGoodsEntity;
import com.aw.citycommunity.ui.activity.base.RefreshActivity;
import com.aw.citycommunity.util.BizUtils;
import com.aw.citycommunity.util.PageNavigator;
import com.aw.citycommunity.wxapi.ShareDialog;
import com.aw.citycommunity.widget.banner.RoundCornerIndicaor;
import com.aw.citycommunity.widget.banner.SimpleImageBanner;
import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.string.StringUtil;
import com.umeng.socialize.UMShareAPI;

import app.databinding.ActivitySecondGoodsDetailBinding;

import api.callback.SecondGoodsCallback;

import app.presenter.SecondGoodsApi;


import listener.MenuItemClickListener;

import app.presenter2.PhoneUtil;
import app.presenter2.SecondGoodsPresenterImpl;

import app.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

public class SecondGoodsDetailActivity extends RefreshActivity {
    public static final String EXTRA_ID = "id";
    private ActivitySecondGoodsDetailBinding binding;
    private SecondGoodsApi presenter;
    private SimpleImageBanner banner;
    private String goodId;
    private SecondGoodsEntity goods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_second_goods_detail, "详情");

        // Binds to the content view attached on the line above, so attachContentLayout must come
        // first.
        binding = DataBindingUtil.bind(getContentView());
        applyTransitionAnim();
        // Sets goodId and presenter, which setRefreshing on the next line needs.
        initPresenter();
        setRefreshing(false);
    }

    private void applyTransitionAnim() {
        inflateToolbarMenu(R.menu.share);
        setMenuItemClickListener(new MenuItemClickListener() {
            @Override
            protected boolean onMenuItemSelected(MenuItem menuItem) {
                new ShareDialog(SecondGoodsDetailActivity.this.getContext(), SecondGoodsDetailActivity.this).show();
                return true;
            }
        });
    }

    private void initPresenter() {
        goodId = getIntent().getStringExtra(EXTRA_ID);
        presenter = new SecondGoodsPresenterImpl(this, callback);
    }

    @Override
    protected void setRefreshing(boolean active) {
        // Sends the goods id with a null second argument; the loaded item arrives in
        // onGoodsDetailLoaded.
        presenter.updateGoodsStatus(goodId, null);
    }

    private void showBanner() {
        View root = findViewById(R.id.banner_img_root);
        final List<ImageEntity> list = goods.getSecondGoodImg();
        // With no images, the whole banner area is hidden and the banner and indicator are not set
        // up.
        if (list == null || list.isEmpty()) {
            root.setVisibility(View.GONE);
            return;
        }
        root.setVisibility(View.VISIBLE);
        banner = (SimpleImageBanner) findViewById(R.id.banner);
        final List<String> imagePaths = new ArrayList<>();
        // Paths keep the image order, so a banner position is also the index used by the full-size
        // picture viewer.
        for (int i = 0; i < list.size(); ++i) {
            imagePaths.add(list.get(i).getImgPath());
        }
        banner.setSource(imagePaths).startScroll();
        RoundCornerIndicaor indicator = (RoundCornerIndicaor) findViewById(R.id.indicator_circle);
        // The indicator gets one dot per image.
        indicator.setViewPager(banner.getViewPager(), list.size());
        banner.setOnItemClickL(new BaseBanner.OnItemClickL() {
            @Override
            public void onItemClick(int position) {
                PageNavigator.startPictureBig(SecondGoodsDetailActivity.this, (ArrayList) imagePaths, position);
            }
        });
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.call_view:
                // Calling needs both a loaded item and a non-empty phone number; otherwise the tap
                // does nothing.
                if (goods != null && !StringUtil.isEmpty((CharSequence) goods.getTelephone())) {
                    PhoneUtil.callPhone(getContext(), goods.getTelephone());
                }
                break;
            case R.id.chat_view:
                if (goods != null) {
                    PageNavigator.startChatIfLoggedIn(this, goods.getUserId(), goods.getCoverImg(), goods.getUserName());
                }
                break;
            case R.id.complaints_view:
                if (goods != null && BizUtils.isLoggedIn(this)) {
                    Bundle bundle = new Bundle();
                    // Complaint type "5" marks a goods item; the house and plantlet detail screens
                    // send "2" and "7".
                    bundle.putString("type", "5");
                    bundle.putString("resource_id", goods.getSecondGoodId());
                    ActivityNavigator.startActivity(getContext(), ComplainActivity.class, bundle);
                }
                break;
        }
    }

    api.listener.SecondGoodsCallback callback = new SecondGoodsCallback() {
        @Override
        public void onGoodsDetailLoaded(ResponseEntity<SecondGoodsEntity> entity) {
            // goods is stored before showBanner, which reads its image list.
            goods = entity.getResult();
            binding.setEntity(goods);
            showBanner();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
