/*
 * Lists the banquets the current user has collected, paged the same way as the main banquet list.
 * The first load waits for a location fix. The listener writes the coordinates into listParam,
 * unregisters and stops the helper, then posts to refreshHandler, which calls setRefreshing(false)
 * to fetch page 1 through searchBooze. Load-more requests the next page, and only
 * onBoozeMoreLoaded advances current. onDestroy removes the listener, stops the helper and drops
 * any pending reload.
 */
package com.aw.citycommunity.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.BoozeEntity;
import com.aw.citycommunity.entity.param.BoozeListParam;
import com.aw.citycommunity.ui.activity.base.RefreshActivity;
import com.aw.citycommunity.util.baidu.BaiduLocationHelper;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.view.SpaceItemDecoration;
import com.zenriren.view.XRecyclerView;
import com.zenriren.view.XSwipeRefreshLayout;

import api.callback.BoozeCallback;


import app.adapter.BoozeListAdapter;
import app.presenter.BoozeListPresenter;
import app.presenter2.BoozePresenter;

import app.util.ActivityNavigator;
import app.util.ToastUtil;

public class BoozeCollectionActivity extends RefreshActivity {
    private XSwipeRefreshLayout swipeRefresh;
    private XRecyclerView recyclerView;
    private BoozeListAdapter listAdapter;
    private BoozeListPresenter listPresenter;
    private BoozeListParam listParam;
    private BaiduLocationHelper locationHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.common_list_refresh, "酒宴收藏");

        listParam = new BoozeListParam();
        // Results are limited to the logged-in user's collection.
        listParam.setUserId(ChatApplication.getInstance().getUser().getUserId());

        initLocation();
        initListView();

        // Loading is hidden before the location request, so the list stays empty until the first
        // fix triggers a load.
        hideLoading();
        // This starts only after initLocation has registered the listener and set the option, so
        // the first fix is not missed.
        locationHelper.start();
    }

    private void initListView() {
        listPresenter = new BoozePresenter(this, listCallback);
        swipeRefresh = (XSwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        recyclerView = (XRecyclerView) findViewById(R.id.xrecycler_view);
        listAdapter = new BoozeListAdapter(getContext(), null);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRefresh.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SpaceItemDecoration((int) getResources().getDimension(R.dimen.list_view_item_sapce)));
        recyclerView.setAdapter(listAdapter);
        listAdapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("id", ((BoozeEntity) listAdapter.getItem(position)).getBanquetId());
                ActivityNavigator.navigate(getContext(), BoozeDetailActivity.class, bundle);
            }
        });
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // The page is advanced only for this request and then restored. onBoozeMoreLoaded
                // advances it once the page arrives.
                listParam.current++;
                listPresenter.searchBooze(listParam, true);
                listParam.current--;
            }
        });
    }

    @Override
    protected void setRefreshing(boolean isRefresh) {
        // Every refresh restarts at page 1. onBoozeMoreLoaded is the only thing that moves the
        // page forward.
        listParam.current = 1;
        listPresenter.searchBooze(listParam, isRefresh);
    }

    BoozeCallback listCallback = new BoozeCallback() {
        @Override
        public void onBoozeListLoaded(ResponseEntity<PageEntity<BoozeEntity>> responseEntity) {
            // A first-page reply replaces the items, and 0 pages counts as the last page because 1
            // >= 0.
            listAdapter.setItems(responseEntity.getResult().getRecords());

            if (listParam.current >= responseEntity.getResult().getPages()) {
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onBoozeMoreLoaded(ResponseEntity<PageEntity<BoozeEntity>> responseEntity) {
            // Example: current 1 with 2 pages loads page 2, then current becomes 2, which is >= 2,
            // so the toast and the no-more footer are shown.
            listParam.current++;
            listAdapter.getItems().addAll(responseEntity.getResult().getRecords());
            listAdapter.notifyDataSetChanged();

            if (listParam.current >= responseEntity.getResult().getPages()) {
                ToastUtil.showToast("没有更多了");
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onRequestStart() {
            // The pull spinner is stopped when the request starts.
            swipeRefresh.setRefreshing(false);
        }
    };

    /**
     * The handler runs setRefreshing on the main thread, whatever the message's what value.
     */
    Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            setRefreshing(false);
        }
    };

    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation response) {
            // A null fix is ignored and the listener stays registered for the next one.
            if (response == null) {
                return;
            }

            // Any location type other than TypeServerError is accepted. The listener is removed
            // after the first accepted fix, so the coordinates are set once per screen.
            if (response.getLocType() != BDLocation.TypeServerError) {
                listParam.setLatitude(response.getLatitude() + "");
                listParam.setLongitude(response.getLongitude() + "");
                locationHelper.unregisterListener(locationListener);
                locationHelper.stop();
                // The reload goes through the handler instead of calling setRefreshing from the
                // location callback.
                refreshHandler.sendEmptyMessage(0);
            }
        }

        public void onConnectHotSpotMessage(String s, int i) {

        }
    };

    @Override
    protected void onDestroy() {
        // This repeats the cleanup in case no fix ever arrived. The helper is the application-wide
        // locationService, so it is stopped here as well.
        locationHelper.unregisterListener(locationListener);
        locationHelper.stop();
        // A reload still queued from a late fix is dropped, so it cannot run after destroy.
        refreshHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initLocation() {
        locationHelper = ChatApplication.getInstance().locationService;
        locationHelper.registerListener(locationListener);//注册监听函数
        // A "from" value of 0 (the default) uses the default option and 1 uses the nearby option.
        // Any other value leaves the helper's current option unchanged.
        int type = getIntent().getIntExtra("from", 0);
        if (type == 0) {
            locationHelper.setOption(locationHelper.getDefaultOption());
        } else if (type == 1) {
            locationHelper.setOption(locationHelper.getNearbyOption());
        }
    }
}
