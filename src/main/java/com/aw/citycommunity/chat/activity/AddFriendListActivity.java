/*
 * Shows the add-friend screen: five entry rows that open other finder screens, plus a list of
 * recommended users loaded once in onCreate. The adapter starts with no items and is filled only
 * when the presenter reports the loaded page through callback. The scan row is the one entry that
 * waits for a result, and onActivityResult hands a successful scan to PageNavigator.
 */
package com.aw.citycommunity.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.chat.entity.param.UserRecommendParam;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.aw.citycommunity.util.PageNavigator;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

import api.listener.ContactCallback;
import app.adapter2.RecommendUserAdapter;
import app.presenter.FriendApi;
import app.presenter2.FriendPresenter;
import app.util.ActivityNavigator;
import app.util.ToastUtil;

/**
 * 添加好友: the ways to find people (search by keyword, search by conditions, people nearby,
 * scan a QR code, my QR code) and the users the server recommends (FRIEND_MAYBE_KNOW_LIST).
 */
public class AddFriendListActivity extends TitleActivity {

    /**
     * Request code matched in onActivityResult, so only results from the ScanActivity started
     * below are handled there.
     */
    private static final int REQUEST_CODE_SCAN = 858;
    private RecommendUserAdapter recommendAdapter;
    private FriendApi presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.ease_activity_add_friend_list, "添加好友");

        findViewById(R.id.add_friend_search_rl).setOnClickListener(clickListener);
        findViewById(R.id.add_friend_conditions_rl).setOnClickListener(clickListener);
        findViewById(R.id.add_friend_near_rl).setOnClickListener(clickListener);
        findViewById(R.id.add_friend_scan_rl).setOnClickListener(clickListener);
        findViewById(R.id.add_friend_qr_code_rl).setOnClickListener(clickListener);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.add_friend_recommend_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no items; the list stays empty until onUserPageLoaded supplies
        // the records.
        recommendAdapter = new RecommendUserAdapter(this, null);
        recyclerView.setAdapter(recommendAdapter);

        // callback and clickListener are field initializers, which run at construction before
        // onCreate, so both are already non-null when they are passed here and above.
        presenter = new FriendPresenter(this, callback);
        UserRecommendParam param = new UserRecommendParam();
        // The recommendation query is for the signed-in user, read from the application singleton.
        param.setUserId(ChatApplication.getInstance().getUser().getUserId());
        presenter.listRecommendedUsers(param, true);
    }

    /**
     * One listener serves all five rows and picks the target screen by view id; an id that matches
     * no case does nothing.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.add_friend_search_rl:
                    ActivityNavigator.startActivity(AddFriendListActivity.this, SearchFriendListActivity.class);
                    break;
                case R.id.add_friend_conditions_rl:
                    ActivityNavigator.startActivity(AddFriendListActivity.this, ConditionsSearchActivity.class);
                    break;
                case R.id.add_friend_near_rl:
                    ActivityNavigator.startActivity(AddFriendListActivity.this, NearActivity.class);
                    break;
                case R.id.add_friend_scan_rl:
                    // Only the scan screen is started for a result, because its outcome must come
                    // back to onActivityResult.
                    startActivityForResult(new Intent(AddFriendListActivity.this, ScanActivity.class), REQUEST_CODE_SCAN);
                    break;
                case R.id.add_friend_qr_code_rl:
                    ActivityNavigator.startActivity(AddFriendListActivity.this, MyQrCodeActivity.class);
                    break;
            }
        }
    };

    /**
     * A scanned friend code ("userId=...") opens that user's detail page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK && data != null) {
            // A missing "result_type" defaults to 2, so a result without that extra counts as a
            // failed scan just like an explicit 2.
            if (data.getIntExtra("result_type", 2) == 2) {
                ToastUtil.showToast(getString(R.string.scan_failed));
            } else {
                PageNavigator.handleScanResult(this, data.getStringExtra("result_string"));
            }
        }
    }

    /**
     * Only onUserPageLoaded is overridden; it replaces the adapter's items with the records of the
     * returned page.
     */
    ContactCallback callback = new api.callback.ContactCallback() {
        @Override
        public void onUserPageLoaded(ResponseEntity<PageEntity<UserEntity>> response) {
            recommendAdapter.setItems(response.getResult().getRecords());
        }
    };
}
