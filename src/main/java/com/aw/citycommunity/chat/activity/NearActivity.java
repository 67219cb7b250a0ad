/*
 * Lists nearby users in a pull-to-refresh, paged list and opens a user's detail page on tap.
 * onCreate builds the query parameters from the current user and stored coordinates, wires the
 * presenter and views, then issues the first request; later pulls come through setRefreshing. The
 * presenter reports back through the callback field, which replaces the list for a first page,
 * appends for later pages, and picks the footer by comparing the current page with the page count.
 */
package com.aw.citycommunity.chat.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.chat.entity.param.FriendNearParam;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.ui.activity.base.RefreshActivity;
import com.hyphenate.chat.EMClient;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.view.SpaceItemDecoration;
import com.zenriren.view.XRecyclerView;
import com.zenriren.view.XSwipeRefreshLayout;

import api.listener.ContactCallback;
import api.listener.ContactCallback;

import app.adapter2.UserListAdapter;

import app.presenter.FriendApi;

import app.presenter2.FriendPresenter;

import app.util.ActivityNavigator;
import app.util.ToastUtil;

public class NearActivity extends RefreshActivity {

    private XSwipeRefreshLayout swipeRefreshLayout;
    private UserListAdapter adapter;
    private XRecyclerView recyclerView;

    private FriendApi presenter;
    /**
     * Query state shared by every request; the callback reads its current page to decide whether
     * more pages exist.
     */
    private FriendNearParam params;

    ContactCallback listener = new api.callback.ContactCallback(){
        @Override
        public void onContactPageLoaded(ResponseEntity<PageEntity<UserEntity>> entity) {
            adapter.setItems(entity.getResult().getRecords());
            // For example, page 1 of 1 shows the no-more footer, while page 1 of 3 keeps the
            // normal footer so more can load.
            if (params.current >= entity.getResult().getPages()) {
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onContactPageMoreLoaded(ResponseEntity<PageEntity<UserEntity>> entity) {
            // Appends to the existing items instead of replacing them, so earlier pages stay
            // visible.
            adapter.getItems().addAll(entity.getResult().getRecords());
            adapter.notifyDataSetChanged();
            if (params.current >= entity.getResult().getPages()) {
                ToastUtil.showToast("没有更多了");
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onRequestStart() {
            // Stops the swipe spinner as soon as a request starts, not when it finishes.
            swipeRefreshLayout.setRefreshing(false);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.ease_activity_near, "附近");
        applyTransitionAnim();
        initViews();
        setRefreshing(false);
    }

    private void applyTransitionAnim() {
        params = new FriendNearParam();
        // Coordinates are read as strings from the USER_INFO preferences; when none are saved, the
        // fixed fallback strings are sent instead.
        SharedPreferences sharedPreferences = getSharedPreferences("USER_INFO", Context.MODE_PRIVATE);
        params.userId = ChatApplication.getInstance().getUser().getUserId();
        params.lat = sharedPreferences.getString("user_info_lat","38.465839");
        params.lng = sharedPreferences.getString("user_info_lng","115.057407");
    }

    private void initViews() {
        presenter = new FriendPresenter(this, listener);
        swipeRefreshLayout = (XSwipeRefreshLayout)findViewById(R.id.swipe_refresh_layout);
        // Starts with no items; the first page's callback fills it through setItems.
        adapter = new UserListAdapter(this, null);
        adapter.setSelectable(true);
        recyclerView = (XRecyclerView)findViewById(R.id.xrecycler_view);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SpaceItemDecoration((int)getResources().getDimension(R.dimen.list_view_item_sapce)));
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Compares the tapped user with the chat client's logged-in account, so the user
                // cannot open their own entry to chat or add.
                if (adapter.getItem(position).getUserId().equals(EMClient.getInstance().getCurrentUser())){
                    Toast.makeText(getContext(), R.string.Cant_chat_add, Toast.LENGTH_SHORT).show();
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("user_id", adapter.getItem(position).getUserId());
                    ActivityNavigator.open(getContext(), FriendDetailActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Called once from onCreate with false and again by the refresh listener; the presenter and
     * params must already exist, which onCreate's call order ensures.
     */
    @Override
    protected void setRefreshing(boolean refresh) {
        presenter.listNearbyFriends(params, refresh);
    }
}
