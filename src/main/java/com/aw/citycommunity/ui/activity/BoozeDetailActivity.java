/*
 * Shows the detail of one banquet and lets the user share it, collect or uncollect it, call its
 * phone number and view its pictures. On every resume it reloads the record, using the id from the
 * launching intent and the logged-in user's id. detailListener stores the result in detail and
 * banquet, binds the banquet into the layout, titles the screen with its name and sets the collect
 * icon. The menu, call and picture handlers read those two fields and skip their work while they
 * are still null. collectListener writes the banquet's new collect value after a collect request
 * and redraws the icon.
 */
package com.aw.citycommunity.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.BoozeDetailEntity;
import com.aw.citycommunity.entity.BoozeEntity;
import com.aw.citycommunity.entity.ImageEntity;
import com.aw.citycommunity.ui.activity.base.RefreshActivity;
import com.aw.citycommunity.util.BizUtils;
import com.aw.citycommunity.widget.picturebig.PictureBigActivity;
import com.aw.citycommunity.wxapi.ShareDialog;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.string.StringUtil;
import com.umeng.socialize.UMShareAPI;

import app.databinding.ActivityBoozeDetailBinding;
import listener.MenuItemClickListener;
import app.presenter.BoozeListPresenter;
import app.presenter.UserApi;
import app.presenter2.BoozePresenter;
import app.presenter2.PhoneUtil;
import app.presenter2.UserPresenterImpl;
import app.util.ActivityNavigator;
import api.listener.BoozeCallback;
import api.listener.UserCenterCallback;

import java.util.ArrayList;
import java.util.List;

public class BoozeDetailActivity extends RefreshActivity implements View.OnClickListener {

    /**
     * Intent extra key whose string value onCreate stores as bookId.
     */
    public static final String ID_EXTRA = "id";

    private ActivityBoozeDetailBinding binding;
    private BoozeDetailEntity detail;
    private BoozeEntity banquet;
    /**
     * Id passed to every loadBoozeDetail call; it is null if the launching intent had no "id"
     * extra.
     */
    private String bookId;
    /**
     * Set only in onResume while a user is logged in, and never cleared in this class, so before
     * any logged-in resume it is null.
     */
    private String userId;

    private MenuItem collectMenuItem;
    private TextView imageSizeView;

    private BoozeListPresenter detailPresenter;
    private UserApi collectPresenter;

    BoozeCallback detailListener = new api.callback.BoozeCallback() {
        @Override
        public void onBoozeDetailLoaded(ResponseEntity<BoozeDetailEntity> entity) {
            // The whole result is kept for showPictures, and its banquet is kept for the menu,
            // call and icon code.
            detail = entity.getResult();
            banquet = entity.getResult().getBanquet();
            binding.setBooze(banquet);

            setTitle(banquet.getBanquetName());

            // collectMenuItem already exists here because initMenu runs in onCreate, before the
            // first load can return.
            refreshCollectIcon();

            List<ImageEntity> images = entity.getResult().getBanquetImgList();
            // With three images the counter shows "3"; with a null or empty list the image area is
            // hidden, so showPictures cannot be reached from it.
            if (images != null && !images.isEmpty()) {
                imageSizeView.setText(String.valueOf(images.size()));
            } else {
                findViewById(R.id.image_root).setVisibility(View.GONE);
            }
        }
    };

    UserCenterCallback collectListener = new api.callback.UserCenterCallback() {
        @Override
        public void onNicknameUpdated(ResponseEntity<String> entity) {
            // The collect value is replaced by whatever string the server returned.
            banquet.setCollect(entity.getResult());
            refreshCollectIcon();
        }

        @Override
        public void onAvatarUpdated(ResponseEntity<String> entity) {
            // Forces "2", which makes the next collect() call take the updateUserContact branch.
            banquet.setCollect("2");
            refreshCollectIcon();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be attached before the binding and the findViewById lookups below can
        // find its views.
        attachContentLayout(R.layout.activity_booze_detail);

        bookId = getIntent().getStringExtra(ID_EXTRA);

        binding = DataBindingUtil.bind(getContentView());
        detailPresenter = new BoozePresenter(this, detailListener);
        collectPresenter = new UserPresenterImpl(this, collectListener);

        // Despite its name, this only finds the image counter view and registers this activity as
        // the image area's click listener.
        applyTransitionAnim();
        initMenu();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ChatApplication.getInstance().isLoggedIn()) {
            userId = ChatApplication.getInstance().getUser().getUserId();
        }
        // Because setRefreshing ignores its flag, each resume fetches the detail again with
        // whatever user id is now known.
        setRefreshing(false);
    }

    //组件初始化
    private void applyTransitionAnim() {
        imageSizeView = (TextView) findViewById(R.id.image_size_tv);
        findViewById(R.id.image_root).setOnClickListener(this);
    }

    private void initMenu() {
        inflateToolbarMenu(R.menu.share_and_collection);
        // Takes the menu item at index 0, so the item order in share_and_collection decides which
        // icon refreshCollectIcon changes.
        collectMenuItem = getToolbar().getMenu().getItem(0);
        setMenuItemClickListener(new MenuItemClickListener() {

            @Override
            protected boolean onMenuItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.share:
                        new ShareDialog(getContext(), BoozeDetailActivity.this).show();
                        break;
                    case R.id.collection:
                        // banquet is null until the first detail load returns, so a tap before
                        // then does nothing.
                        if (banquet != null) {
                            collect();
                        }
                        break;
                    default:
                        break;
                }

                return true;
            }
        });
    }

    private void collect() {
        if (ChatApplication.getInstance().isLoggedIn()) {
            // When collect is "2", it sends the banquet id, "4" and the user id to
            // updateUserContact. Otherwise it passes the current collect value to getUser. In both
            // cases the reply arrives in collectListener.
            if ("2".equals(banquet.getCollect())) { // 已经取消收藏
                collectPresenter.updateUserContact(banquet.getBanquetId(), "4", ChatApplication.getInstance().getUser().getUserId());
            } else {
                collectPresenter.getUser(banquet.getCollect());
            }
        } else {
            BizUtils.requireLogin(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_root:
                showPictures();
                break;
            case R.id.call_view:
                // Does nothing until the detail has loaded, or when the banquet has no telephone
                // number.
                if (banquet != null && !StringUtil.isEmpty(banquet.getTelephone())) {
                    PhoneUtil.callPhone(getContext(), banquet.getTelephone());
                }
                break;
        }
    }

    private void showPictures() {
        // detail is null before the first load, so the tap is ignored.
        if (detail != null) {
            Bundle bundle = new Bundle();
            List<ImageEntity> images = detail.getBanquetImgList();
            ArrayList<String> urls = new ArrayList<String>();
            for (ImageEntity image : images) {
                urls.add(image.getImgPath());
            }
            // Same bundle key that BuildingActivity uses. No "position" is added here, unlike the
            // banner click there.
            bundle.putStringArrayList("picture_uris", urls);
            ActivityNavigator.start(getContext(), PictureBigActivity.class, bundle);
        }
    }

    @Override
    protected void setRefreshing(boolean refreshing) {
        detailPresenter.loadBoozeDetail(bookId, userId);
    }

    private void refreshCollectIcon() {
        // The icon resource is chosen by BizUtils from the banquet's current collect string.
        collectMenuItem.setIcon(BizUtils.getHotelCollectIconRes(banquet.getCollect()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the Umeng share SDK so that shares started from ShareDialog can
        // finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
