/*
 * Shows the logged-in user's own rental posts in an editable paged list. Each request passes a
 * page number and the user id to HousePresenterImpl.searchHouses, with all other filters null, and
 * results come back through callback. Page 1 replaces the rows, and each later page is appended
 * and raises page. The list reloads once at setup and again whenever a RentHouseEntity is posted
 * under this screen's tag. The toolbar item opens PublishRentHouseActivity, and tapping a row
 * opens RentHouseDetailActivity with that row's id.
 */
package com.aw.citycommunity.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.RentHouseEntity;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.ui.activity.base.RefreshActivity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.view.SpaceItemDecoration;
import com.zenriren.view.XRecyclerView;
import com.zenriren.view.XSwipeRefreshLayout;

import app.adapter.MyPublishRentHouseAdapter;

import api.callback.HouseCallback;


import app.presenter.HouseApi;

import app.presenter2.HousePresenterImpl;

import listener.MenuItemClickListener;

import app.util.ActivityNavigator;
import app.util.ToastUtil;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Lists the logged-in user's own rental posts. page holds the last page loaded and starts at 1.
 */
public class MyPubRentActivity extends RefreshActivity {
    private XSwipeRefreshLayout swipeRefreshLayout;
    private XRecyclerView mRecyclerView;
    private MyPublishRentHouseAdapter mAdapter;
    private HouseApi presenter;
    /**
     * Read once in onCreate. Its id goes into every search, so it must be set before initViews.
     */
    private UserEntity user;
    private int page = 1;

    /**
     * Receives search results for this screen. The handlers use mAdapter and mRecyclerView, which
     * initViews assigns.
     */
    HouseCallback callback = new HouseCallback() {
        @Override
        public void onRentHouseListLoaded(ResponseEntity<PageEntity<RentHouseEntity>> response) {
            mAdapter.setItems(response.getResult().getRecords());
            // The no-more footer replaces the normal one once page reaches the server's page
            // count. For example, page 5 of 5 shows it, and an empty result with 0 pages shows it
            // at page 1.
            if (page >= response.getResult().getPages()) {
                mRecyclerView.showNoMoreFooter();
            } else {
                mRecyclerView.showNormalFooter();
            }
        }

        @Override
        public void onRentHouseMoreLoaded(ResponseEntity<PageEntity<RentHouseEntity>> response) {
            page++;
            // Appends the next page after the existing rows, then redraws. This assumes onRentHouseListLoaded already
            // set the adapter's list.
            mAdapter.getItems().addAll(response.getResult().getRecords());
            mAdapter.notifyDataSetChanged();
            if (page >= response.getResult().getPages()) {
                ToastUtil.showToast("没有更多了");
                mRecyclerView.showNoMoreFooter();
            } else {
                mRecyclerView.showNormalFooter();
            }
        }

        @Override
        public void onRequestStart() {
            // Clears the swipe spinner as soon as any search starts.
            swipeRefreshLayout.setRefreshing(false);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_my_pub_rent, "出租房");
        // getUser() must return a user here, because user.getUserId() is read on every search.
        user = ChatApplication.getInstance().getUser();
        inflateToolbarMenu(R.menu.publish);
        setMenuItemClickListener(new MenuItemClickListener() {
            @Override
            protected boolean onMenuItemSelected(MenuItem menu) {
                // Opens the publish screen with no login check.
                ActivityNavigator.startActivity(MyPubRentActivity.this, PublishRentHouseActivity.class);
                return true;
            }
        });
        // Registration comes before initViews, and initViews ends with the first load.
        EventBus.getDefault().register(this);
        initViews();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//关闭订阅消息
    }

    private void initViews() {
        // Built with callback, so every searchHouses result arrives at the handlers above.
        presenter = new HousePresenterImpl(this, callback);
        swipeRefreshLayout = (XSwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mRecyclerView = (XRecyclerView) findViewById(R.id.xrecycler_view);
        // Starts with no rows, and is put into editable mode right after. onRentHouseListLoaded
        // supplies the first list.
        mAdapter = new MyPublishRentHouseAdapter(this, null);
        mAdapter.setEditable(true);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRefreshLayout.setOnRefreshListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // getDimension returns pixels as a float, and the cast drops the fraction; for example,
        // 10.5 becomes 10.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration((int) getResources().getDimension(R.dimen.list_view_item_sapce)));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mAdapter.getItem(position).getRentHouseId());
                ActivityNavigator.startActivity(MyPubRentActivity.this.getContext(), RentHouseDetailActivity.class, bundle);
            }
        });

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // The page advances only when it arrives. Only page and user id are set here, and
                // every other search filter is null.
                presenter.searchHouses(page + 1, user.getUserId(), null, null, null, null,
                        null, null, null, null, true);


            }
        });

        // Runs last, once presenter, adapter and views exist.
        setRefreshing(false);
    }


    @Override
    protected void setRefreshing(boolean refreshing) {
        // The refreshing argument is unused, and the search always ends with true. Resetting page
        // to 1 means onRentHouseListLoaded compares 1 with the page count; for example, 1 of 2
        // pages keeps the normal footer.
        page = 1;
        presenter.searchHouses(page, user.getUserId(), null, null, null, null,
                null, null, null, null, true);

    }


    /**
     * Any RentHouseEntity posted under this tag reloads the list from page 1. The entity itself is
     * not read.
     */
    @Subscriber(tag = "HousePresenterImpl_rentHouseAdd")
    public void addEvent(RentHouseEntity result) {

        setRefreshing(false);
    }


}
