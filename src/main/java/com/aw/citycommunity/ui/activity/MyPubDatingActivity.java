/*
 * Shows the logged-in user's own dating posts in a paged list that supports pull-to-refresh and
 * load-more. listParam carries the user id and the page number to DatingPresenterImpl, and results
 * come back through callback. The first page replaces the adapter's rows, and each later page is
 * appended and advances listParam.current. setRefreshing goes back to page 1; it runs once at
 * creation and again whenever a DatingEntity is posted on EventBus under this screen's tag. The
 * toolbar item opens PublishDatingActivity only for a logged-in user, and tapping a row opens
 * DatingDetailActivity with that row's id.
 */
package com.aw.citycommunity.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.DatingEntity;
import com.aw.citycommunity.entity.param.DatingListParam;
import com.aw.citycommunity.ui.activity.base.RefreshActivity;
import com.aw.citycommunity.util.BizUtils;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.phone.DensityUtil2;
import com.zenriren.view.SpaceItemDecoration;
import com.zenriren.view.XRecyclerView;
import com.zenriren.view.XSwipeRefreshLayout;

import app.adapter.MyDatingAdapter;

import api.callback.DatingCallback;


import app.presenter.DatingApi;

import app.presenter2.DatingPresenterImpl;

import listener.MenuItemClickListener;

import app.util.ActivityNavigator;
import app.util.ToastUtil;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MyPubDatingActivity extends RefreshActivity {
    private XSwipeRefreshLayout swipeRefreshLayout;
    private XRecyclerView mRecyclerView;
    private MyDatingAdapter mAdapter;
    /**
     * Request filter shared by first-page and load-more calls. Its current field holds the last
     * page shown, and setRefreshing sets it back to 1.
     */
    private DatingListParam listParam;
    private DatingApi presenter;

    /**
     * All presenter results for this screen land here. Each handler uses the views and adapter
     * that initViews assigns, so no result may arrive before initViews has run.
     */
    DatingCallback callback = new DatingCallback() {
        @Override
        public void onDatingListLoaded(ResponseEntity<PageEntity<DatingEntity>> response) {
            mAdapter.setItems(response.getResult().getRecords());
            // Once the requested page reaches the server's page count, the no-more footer replaces
            // the normal one. For example, page 3 of 3 pages, or page 1 of 0 pages for an empty
            // result, both show it.
            if (listParam.current >= response.getResult().getPages()) {
                mRecyclerView.showNoMoreFooter();
            } else {
                mRecyclerView.showNormalFooter();
            }
        }

        @Override
        public void onDatingMoreLoaded(ResponseEntity<PageEntity<DatingEntity>> response) {
            listParam.current++;
            // Appends the next page after the rows already shown, so the adapter must already hold
            // a list, which onDatingListLoaded sets. notifyDataSetChanged then redraws the whole list.
            mAdapter.getItems().addAll(response.getResult().getRecords());
            mAdapter.notifyDataSetChanged();
            if (listParam.current >= response.getResult().getPages()) {
                ToastUtil.showToast("没有更多了");
                mRecyclerView.showNoMoreFooter();
            } else {
                mRecyclerView.showNormalFooter();
            }
        }

        @Override
        public void onRequestStart() {
            // Clears the swipe spinner as soon as any request begins, whether it is a reload or a
            // load-more.
            swipeRefreshLayout.setRefreshing(false);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.common_list_refresh, "找朋友");

        listParam = new DatingListParam();
        // Narrows every request to this user's posts. getUser() must return a user at this point,
        // because its id is read at once.
        listParam.userId = ChatApplication.getInstance().getUser().getUserId();

        // The first load comes last, because setRefreshing calls presenter and only initViews
        // creates it.
        setupMenu();
        initViews();
        EventBus.getDefault().register(this);

        setRefreshing(false);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the bus stops delivering add events once the
        // activity is destroyed.
        EventBus.getDefault().unregister(this);
    }

    private void setupMenu() {
        inflateToolbarMenu(R.menu.publish);
        setMenuItemClickListener(new MenuItemClickListener() {
            @Override
            protected boolean onMenuItemSelected(MenuItem menu) {
                // Without a login nothing opens. The method still returns true, so the tap counts
                // as handled either way.
                if (BizUtils.isLoggedIn(MyPubDatingActivity.this)) {
                    ActivityNavigator.startActivity(MyPubDatingActivity.this.getContext(), PublishDatingActivity.class);
                }
                return true;
            }
        });
    }

    private void initViews() {
        // The presenter is built with callback, so every listDatings result reaches the handlers
        // above.
        presenter = new DatingPresenterImpl(this, callback);
        swipeRefreshLayout = (XSwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mRecyclerView = (XRecyclerView) findViewById(R.id.xrecycler_view);
        // Starts with no list. onDatingListLoaded supplies the first one, and the load-more path
        // appends to it.
        mAdapter = new MyDatingAdapter(this, null);

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRefreshLayout.setOnRefreshListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Puts a 1 dp gap between rows, converted to pixels for the current screen.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil2.dp2px(getContext(), 1.0F)));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mAdapter.getItem(position).getJihuereId());
                ActivityNavigator.startActivity(MyPubDatingActivity.this.getContext(), DatingDetailActivity.class, bundle);
            }
        });

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // The page advances for the request and goes back after it; the callback advances
                // it when the page arrives and compares the page count against the page loaded.
                listParam.current = ++listParam.current;
                presenter.listDatings(listParam, true);
                listParam.current--;
            }
        });

    }

    @Override
    protected void setRefreshing(boolean refreshing) {
        // Reloading always starts again from page 1. For example, after three load-mores current
        // is 4, this sets it back to 1, and the first-page handler replaces every row.
        listParam.current = 1;
        presenter.listDatings(listParam, refreshing);

    }


    /**
     * Any DatingEntity posted under this tag reloads the list from page 1. The entity itself is
     * never read.
     */
    @Subscriber(tag = "DatingPresenterImpl_add")
    public void addEvent(DatingEntity result) {
        setRefreshing(false);
    }

}
