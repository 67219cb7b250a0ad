/*
 * Shows the user's paged balance transaction list. First load, pull-to-refresh and retry request
 * page 1 through setTaskFlag, and the list callback replaces the adapter items. Load more requests
 * pageIndex + 1, and the more-loaded callback appends that page and only then advances pageIndex.
 * Each callback compares pageIndex with the total page count to choose the no-more or normal
 * footer.
 */
package com.aw.citycommunity.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.BalanceBusinessBillEntity;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.view.XRecyclerView;
import com.zenriren.view.XSwipeRefreshLayout;

import app.adapter.BalanceBillAdapter;
import api.callback.BalanceCallback;
import app.presenter.TaskApi;
import app.presenter2.BalancePresenter;
import app.util.ToastUtil;
import listener.SafeClickListener;

public class BalanceBusinessBillActivity extends TitleActivity implements SwipeRefreshLayout.OnRefreshListener {

    private XSwipeRefreshLayout refreshLayout;
    private XRecyclerView recyclerView;
    private TaskApi presenter;
    private BalanceBillAdapter adapter;
    /**
     * Pages are counted from 1. Refresh and first load reset the index; load more increments it
     * when the next page arrives.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_balance_business_bill);
        setTitle("交易明细");
        applyTransitionAnim();
    }

    private void applyTransitionAnim() {
        // The callback field is initialised before onCreate runs, so it is non-null here.
        presenter = new BalancePresenter(this,callback);
        refreshLayout = (XSwipeRefreshLayout) findViewById(R.id.balance_bill_refresh_layout);
        recyclerView = (XRecyclerView) findViewById(R.id.balance_bill_recycle_View);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        refreshLayout.setOnRefreshListener(this);
        // Starts with no items; setItems in the list callback supplies them.
        adapter = new BalanceBillAdapter(this,null);
        recyclerView.setAdapter(adapter);
        // This list's own refresh hook is empty; refreshing goes through the swipe layout's
        // onRefresh instead.
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Requests the next page without changing pageIndex; since only the more-loaded
                // callback advances it, a request that never arrives leaves the same page to be
                // requested next time.
                presenter.setTaskFlag(ChatApplication.getInstance().getUser().getUserId(),pageIndex + 1, true);
            }
        });
        loadFirstPage();

    }

    @Override
    protected View getVaryTargetView() {
        return findViewById(R.id.balance_bill_root_view);
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 and sends true, as load more does, while loadFirstPage sends false.
        pageIndex = 1;
        presenter.setTaskFlag(ChatApplication.getInstance().getUser().getUserId(),pageIndex, true);
    }

    private void loadFirstPage() {
        pageIndex = 1;
        presenter.setTaskFlag(ChatApplication.getInstance().getUser().getUserId(),pageIndex, false);
    }

    public void onRequestError(String text) {
        showError(text, new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                loadFirstPage();
            }
        });
    }

    /**
     * Registers a retry on the empty view that reloads page 1.
     */
    public void showEmpty() {
        setEmptyListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                loadFirstPage();
            }
        });
    }

    api.listener.BalanceCallback callback = new BalanceCallback() {

        @Override
        public void onRequestStart() {
            // Stops the swipe spinner as soon as any request starts.
            refreshLayout.setRefreshing(false);
        }

        @Override
        public void onBalanceBillListLoaded(ResponseEntity<PageEntity<BalanceBusinessBillEntity>> responseEntity) {

                adapter.setItems(responseEntity.getResult().getRecords());
                // For example, with 3 pages the first page keeps the normal footer; after two
                // load-more results pageIndex is 3, so the footer switches to no-more.
                if(pageIndex >= responseEntity.getResult().getPages()){
                    recyclerView.showNoMoreFooter();
                } else {
                    recyclerView.showNormalFooter();
                }

        }

        @Override
        public void onBalanceBillMoreLoaded(ResponseEntity<PageEntity<BalanceBusinessBillEntity>> responseEntity) {

                pageIndex++;
                // Appends to the adapter's list in place, so notifyDataSetChanged is needed to
                // redraw the rows.
                adapter.getItems().addAll(responseEntity.getResult().getRecords());
                adapter.notifyDataSetChanged();
                if(pageIndex >= responseEntity.getResult().getPages()){
                    ToastUtil.showToast("没有更多了");
                    recyclerView.showNoMoreFooter();
                } else {
                    recyclerView.showNormalFooter();
                }

        }

    };



}
