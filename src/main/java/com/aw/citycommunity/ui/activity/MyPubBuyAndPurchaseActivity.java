/*
 * Lists the user's rent-wanted or purchase-wanted housing posts, chosen by the "type" extra, with
 * pull-to-refresh, load-more and a toolbar action to publish another post of the same type. A
 * RentPurchaseListParam carries user id, type and page into each presenter request; results reach
 * the listener field, which replaces or appends adapter items and picks the footer. setRefreshing
 * restarts at page 1; it runs after setup and whenever an added post of the same type is posted on
 * the bus.
 */
package com.aw.citycommunity.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.RentPurchaseEntity;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.entity.param.RentPurchaseListParam;
import com.aw.citycommunity.ui.activity.base.RefreshActivity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.view.SpaceItemDecoration;
import com.zenriren.view.XRecyclerView;
import com.zenriren.view.XSwipeRefreshLayout;

import app.adapter.MyRentPurchaseAdapter;

import api.callback.HouseCallback;

import listener.MenuItemClickListener;

import app.presenter2.HousePresenterImpl;

import app.presenter.HouseApi;

import app.util.ActivityNavigator;
import app.util.ToastUtil;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 我的求购租房
 */
public class MyPubBuyAndPurchaseActivity extends RefreshActivity {

    private MyRentPurchaseAdapter adapter;

    private XSwipeRefreshLayout refreshLayout;

    private XRecyclerView recyclerView;

    private HouseApi presenter;

    private UserEntity user;

    /**
     * Reused for every request; userId and type are fixed in onCreate and only current changes
     * later.
     */
    private RentPurchaseListParam listParam;

    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_my_pub_buy);
        // 保存用户信息
        user = ChatApplication.getInstance().getUser();
        inflateToolbarMenu(R.menu.publish);
        listParam = new RentPurchaseListParam();
        listParam.userId = user.getUserId();
        // The "type" extra must be present, since equals is called on it directly here and in the
        // menu and event handlers.
        listParam.type = getIntent().getStringExtra("type");
        if (listParam.type.equals("2")) {
            setTitle("求购房");
        } else {
            setTitle("求租房");
        }
        setMenuItemClickListener(new MenuItemClickListener() {
            @Override
            protected boolean onMenuItemClicked(MenuItem item) {
                Bundle bundle = new Bundle();
                // The same "2" or "1" goes to the publish screen, so new posts match this list.
                if (listParam.type.equals("2")) {
                    bundle.putString("type", "2");
                } else {
                    bundle.putString("type", "1");
                }
                ActivityNavigator.startActivity(MyPubBuyAndPurchaseActivity.this, RentPurchasePublishActivity.class, bundle);
                return true;
            }
        });
        EventBus.getDefault().register(this);
        applyTransitionAnim();
    }

    @Subscriber(tag = "HousePresenterImpl_rentPurchaseHouseAdd")
    public void addEvent(RentPurchaseEntity entity) {
        // Posts of the other type are ignored, so an add only reloads the list it belongs to.
        if (entity.getType().equals(listParam.type)) {
            setRefreshing(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void applyTransitionAnim() {
        presenter = new HousePresenterImpl(this, listener);
        refreshLayout = (XSwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        recyclerView = (XRecyclerView) findViewById(R.id.xrecycler_view);
        adapter = new MyRentPurchaseAdapter(this, null, recyclerView, true);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SpaceItemDecoration(((int) getResources().getDimension(R.dimen.list_view_item_sapce))));
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Bumped for the request and set back after it; the more-loaded callback bumps it
                // when the page arrives and compares the page just fetched with the total.
                listParam.current++;
                presenter.listRentPurchases(listParam, true);
                // The more-loaded callback advances current when the page arrives, so a request
                // without a result leaves it on the last page shown.
                listParam.current--;
            }
        });
        // First load, once presenter and views exist.
        setRefreshing(false);
    }

    @Override
    protected void setRefreshing(boolean isMore) {
        listParam.current = 1;
        presenter.listRentPurchases(listParam, isMore);
    }

    api.listener.HouseCallback listener = new HouseCallback() {

        @Override
        public void onRentPurchaseListLoaded(ResponseEntity<PageEntity<RentPurchaseEntity>> responseEntity) {
            adapter.setItems(responseEntity.getResult().getRecords());
            // current is 1 after setRefreshing, so a one-page result shows the no-more footer
            // straight away.
            if (listParam.current >= responseEntity.getResult().getPages()) {
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onRentPurchaseMoreLoaded(ResponseEntity<PageEntity<RentPurchaseEntity>> responseEntity) {
            // Example: with 4 pages and 3 loaded, load more asks for 4; here current becomes 4,
            // and 4 >= 4 brings the toast and the no-more footer.
            listParam.current++;
            // Appended in place to the adapter's list, so notifyDataSetChanged is what redraws
            // them.
            adapter.getItems().addAll(responseEntity.getResult().getRecords());
            adapter.notifyDataSetChanged();
            if (listParam.current >= responseEntity.getResult().getPages()) {
                ToastUtil.showToast("没有更多了");
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onRequestStart() {
            // The swipe spinner is hidden when a request starts.
            refreshLayout.setRefreshing(false);
        }

    };


}
