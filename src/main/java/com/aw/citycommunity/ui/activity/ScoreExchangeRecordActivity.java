/*
 * Shows the signed-in user's score exchange records in a pull-to-refresh list that fetches more
 * pages as the user scrolls. onCreate sets the layout and wires the views and presenter, then asks
 * for page 1. The presenter answers through recordCallback: a first page replaces the list and a
 * later page is appended. pageNo is shared by the load-more listener and the callback, and only
 * the callback advances it, once a page has arrived.
 */
package com.aw.citycommunity.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.ScoreExchangeRecordEntity;
import com.aw.citycommunity.ui.activity.base.RefreshActivity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.phone.DensityUtil2;
import com.zenriren.view.SpaceItemDecoration;
import com.zenriren.view.XRecyclerView;
import com.zenriren.view.XSwipeRefreshLayout;

import app.adapter.ScoreExchangeRecordAdapter;

import callback.ScoreExchangeCallback;

import callback.ScoreExchangeCallback;

import app.presenter.ExchangeApi;

import app.presenter2.ScorePresenterImpl;

import app.util.ToastUtil;

/**
 * Paged list of the current user's score exchange records. pageNo holds the last page loaded
 * and goes back to 1 on every refresh.
 */
public class ScoreExchangeRecordActivity extends RefreshActivity {
    private XSwipeRefreshLayout refreshLayout;
    private XRecyclerView recyclerView;
    private ScoreExchangeRecordAdapter adapter;
    private ExchangeApi presenter;
    private String userId;
    private int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.common_list_refresh, "兑换记录");

        applyTransitionAnim();
        // This must come after applyTransitionAnim because it uses presenter and userId. The
        // initial load passes false because it does not come from a swipe.
        setRefreshing(false);
    }

    private void applyTransitionAnim() {
        // getUser() must return a user here, because its result is dereferenced directly.
        userId = ChatApplication.getInstance().getUser().getUserId();
        // recordCallback is an instance field, so it is already set up before onCreate runs and is
        // not null when it is handed to the presenter.
        presenter = new ScorePresenterImpl(this, recordCallback);
        refreshLayout = (XSwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        recyclerView = (XRecyclerView) findViewById(R.id.xrecycler_view);
        // Starts with no items; the first load fills it through setItems.
        adapter = new ScoreExchangeRecordAdapter(this, null);

        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil2.dpToPx(getContext(), 10.0F)));
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            // The recycler's own refresh hook does nothing, so refreshing comes only from the
            // swipe layout.
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Incremented when the page arrives, so when the callback compares pageNo with the
                // page count, pageNo already names the page just loaded.
                presenter.listAwardExchanges(userId, pageNo + 1, true);
            }
        });
    }

    @Override
    protected void setRefreshing(boolean pullToRefresh) {
        // Reset before the request so the first-page callback compares page 1 with the page count.
        // For example, with 1 page in total the no-more footer shows at once.
        pageNo = 1;
        presenter.listAwardExchanges(userId, pageNo, pullToRefresh);
    }

    ScoreExchangeCallback recordCallback = new ScoreExchangeCallback() {

        @Override
        public void onExchangeRecordListLoaded(ResponseEntity<PageEntity<ScoreExchangeRecordEntity>> entity) {
            adapter.setItems(entity.getResult().getRecords());
            // After a refresh pageNo is 1. With 3 pages in total, 1 < 3 gives the normal footer,
            // so scrolling can load more.
            if (pageNo >= entity.getResult().getPages()) {
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onExchangeRecordMoreLoaded(ResponseEntity<PageEntity<ScoreExchangeRecordEntity>> entity) {
            // Advance first so the check below uses the page just appended. Loading page 3 of 3
            // makes pageNo 3, which shows the toast and the no-more footer.
            pageNo ++;
            adapter.getItems().addAll(entity.getResult().getRecords());
            adapter.notifyDataSetChanged();
            if (pageNo >= entity.getResult().getPages()) {
                ToastUtil.showToast("没有更多了");
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onRequestStart() {
            // Stops the swipe spinner as soon as a request starts.
            refreshLayout.setRefreshing(false);
        }
    };
}
