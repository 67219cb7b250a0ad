/*
 * Lists nearby people in pages from CirclePresenterImpl, using a location saved in the "USER_INFO"
 * preferences. loadFirstPage, swipe refresh and load-more all call loadItemSorted. The callback
 * either replaces the list or appends to it, and picks the footer by comparing pageIndex with the
 * page count. Tapping a person opens MyTopicActivity for that user, and the error and empty views
 * retry from page one.
 */
package com.aw.citycommunity.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.FocusEntity;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.view.SpaceItemDecoration;
import com.zenriren.view.XRecyclerView;
import com.zenriren.view.XSwipeRefreshLayout;

import api.callback.CirclesCallback;

import app.adapter.RecommendFocusAdapter;

import listener.SafeClickListener;

import app.presenter.ItemListApi;

import app.presenter2.CirclePresenterImpl;

import app.util.ActivityNavigator;
import app.util.ToastUtil;

public class RecommendPersonActivity extends TitleActivity implements SwipeRefreshLayout.OnRefreshListener {

    private RecommendFocusAdapter adapter;
    private XRecyclerView recyclerView;
    private XSwipeRefreshLayout refreshLayout;
    private ItemListApi presenter;
    private UserEntity user;
    /**
     * 1-based number of the last page shown; reset to 1 by loadFirstPage and onRefresh and raised
     * only when a further page arrives.
     */
    private int pageIndex = 1;
    private TextView locationText;
    private String latitude;
    private String longitude;
    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_recommend_person);
        setTitle("附近的人");
        preferences = getSharedPreferences("USER_INFO", 0);
        user = ChatApplication.getInstance().getUser();
        // Missing saved coordinates fall back to these fixed defaults, so every request carries
        // some location.
        latitude = preferences.getString("user_info_lat", "38.465839");
        longitude = preferences.getString("user_info_lng", "115.057407");
        applyTransitionAnim();
    }

    private void applyTransitionAnim() {
        presenter = new CirclePresenterImpl(this, callback);
        refreshLayout = (XSwipeRefreshLayout) findViewById(R.id.recommend_refresh_layout);
        recyclerView = (XRecyclerView) findViewById(R.id.recommend_recycle_view);
        recyclerView.addItemDecoration(new SpaceItemDecoration((int) getResources().getDimension(R.dimen.list_view_item_sapce)));
        // Starts with no items; onFocusListLoaded fills it.
        adapter = new RecommendFocusAdapter(RecommendPersonActivity.this, null, 2);
        locationText = (TextView) findViewById(R.id.location_result);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The user id of the tapped row becomes the extra that MyTopicActivity opens with.
                bundle.putString("circles_user_id", adapter.getItem(position).getUserId());
                ActivityNavigator.start(RecommendPersonActivity.this, MyTopicActivity.class, bundle);
            }
        });
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Asks for the next page; onFocusMoreLoaded increments pageIndex when it arrives
                // and compares this value against the page count.
                presenter.loadItemSorted("" + latitude, "" + longitude, user.getUserId(), pageIndex + 1, true);
            }
        });
        // Runs last, so the adapter, listeners and views are ready before the first response
        // arrives.
        loadFirstPage();
    }

    @Override
    protected View getVaryTargetView() {
        return findViewById(R.id.activity_recommend_person);
    }

    CirclesCallback callback = new api.callback.CirclesCallback() {
        @Override
        public void onFocusListLoaded(ResponseEntity<PageEntity<FocusEntity>> result) {
            // Replaces the whole list; with pageIndex 1, a response of 3 pages keeps the normal
            // footer and 1 page shows the no-more footer.
            adapter.setItems(result.getResult().getRecords());

            if (pageIndex >= result.getResult().getPages()) {
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onFocusMoreLoaded(ResponseEntity<PageEntity<FocusEntity>> result) {

            // E.g. with 3 pages: going from 1 to 2 keeps the normal footer, from 2 to 3 shows the
            // toast and the no-more footer.
            pageIndex++;
            adapter.getItems().addAll(result.getResult().getRecords());
            adapter.notifyDataSetChanged();

            if (pageIndex >= result.getResult().getPages()) {
                ToastUtil.showToast("没有更多了");
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onRequestStart() {
            // Stops the swipe indicator as soon as a request begins.
            refreshLayout.setRefreshing(false);
        }
    };

    private void loadFirstPage() {
        pageIndex = 1;
        // The initial load passes false as the last argument, while swipe refresh and load-more
        // pass true.
        presenter.loadItemSorted("" + latitude, "" + longitude, user.getUserId(), pageIndex, false);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        presenter.loadItemSorted("" + latitude, "" + longitude, user.getUserId(), pageIndex, true);
    }

    @Override
    public void showLoading(String tip) {
        // Shows an error view with the tip whose click reloads page one.
        showError(tip, new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                loadFirstPage();
            }
        });
    }

    @Override
    public void showCustom() {
        // The empty view's click also reloads page one.
        setEmptyListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                loadFirstPage();
            }
        });
    }
}
