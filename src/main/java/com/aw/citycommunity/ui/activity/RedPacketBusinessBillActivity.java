/*
 * Shows the current user's red-packet bill records as a paged list with pull-to-refresh and
 * load-more. onCreate attaches the layout and runs setup, which builds a BalancePresenter around
 * the listener field, wires the swipe layout and recycler, then requests page 1. Each request goes
 * through presenter.setTaskStatus with the user id and a page number. Replies reach the listener:
 * a first page replaces the adapter's items, and a further page is appended and moves pageIndex
 * on. Both paths compare pageIndex with the response's page count to pick the footer, and the
 * failure and empty handlers offer a retry that reloads page 1.
 */
package com.aw.citycommunity.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.RedPacketBusinessBillEntity;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.view.XRecyclerView;
import com.zenriren.view.XSwipeRefreshLayout;

import app.adapter.RedPacketBillAdapter;

import api.callback.BalanceCallback;

import listener.SafeClickListener;


import app.presenter2.BalancePresenter;

import app.presenter2.BalancePresenter;

import app.util.ToastUtil;

/**
 * Registers itself as the swipe layout's refresh listener, so pulling the list down lands in
 * onRefresh below.
 */
public class RedPacketBusinessBillActivity extends TitleActivity implements SwipeRefreshLayout.OnRefreshListener {
	
	
	private XSwipeRefreshLayout refreshLayout;
	private XRecyclerView recyclerView;
	
	
	private RedPacketBillAdapter adapter;

	private BalancePresenter presenter;
	
	/**
	 * Pages start at 1. onRefresh and loadData reset it, and onRedPacketBillMoreLoaded advances it
	 * when the next page arrives.
	 */
	private int pageIndex = 1 ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_red_packet_business_bill);
        setTitle("红包明细");
        applyTransitionAnim();
	}

	
	
	private void applyTransitionAnim() {
		// The listener field is set by its initializer before onCreate runs, so it is already
		// non-null when handed to the presenter here.
		presenter = new BalancePresenter(this, listener);
		
		refreshLayout = (XSwipeRefreshLayout) findViewById(R.id.red_packet_bill_refresh_layout);
		recyclerView = (XRecyclerView) findViewById(R.id.red_packet_bill_recycle_View);
		
		LinearLayoutManager manager = new LinearLayoutManager(this);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		
		recyclerView.setLayoutManager(manager);
		refreshLayout.setOnRefreshListener(this);
		// The adapter starts with no list; records arrive through setItems when the first page is
		// loaded.
		adapter = new RedPacketBillAdapter(this, null);
		recyclerView.setAdapter(adapter);
		
		recyclerView.setLoadingListener(new XRecyclerView.LoadingListener(){
			
			// The recycler's own refresh hook does nothing; pull-to-refresh is handled by the
			// swipe layout and this activity's onRefresh.
			@Override
			public void onRefresh() {
			}

			@Override
			public void onLoadMore () {
				// Advanced only when the page arrives, so the callback compares the page just fetched
				// with the total page count.
				presenter.setTaskStatus(ChatApplication.getInstance().getUser().getUserId(), pageIndex + 1,true);
			}
		});
		
		loadData();
	}
	
	
	@Override
	protected View getVaryTargetView() {
		return findViewById(R.id.red_packet_bill_root_view);
	}
	
	
	@Override
	public void onRefresh() {
		pageIndex = 1 ;
		presenter.setTaskStatus(ChatApplication.getInstance().getUser().getUserId(), pageIndex,true);
	}

	
	/**
	 * Used for the first load in setup and as the retry action of the error and empty states; it
	 * always restarts from page 1.
	 */
	private void loadData() {
		pageIndex = 1 ;
		presenter.setTaskStatus(ChatApplication.getInstance().getUser().getUserId(), pageIndex,false);
	}
	
	
	public void onRequestFailed(String message) {
		showError(message, new SafeClickListener() {
			
			@Override
			protected void onSafeClick(View v) {
				loadData();
			} 
		});
	}
	
	
	public void onRequestEmpty() {
		setEmptyListener(new SafeClickListener() {
			
			@Override
			protected void onSafeClick(View v) {
				loadData();
			}
		}); 
	}
	
	
	api.listener.BalanceCallback listener = new BalanceCallback() {
		
		@Override
		public void onRedPacketBillMoreLoaded(ResponseEntity<PageEntity<RedPacketBusinessBillEntity>> entity) {
			// pageIndex moves up before the check below so it names the page just appended: with
			// pageIndex 1 and 3 pages, the first load-more makes it 2, and 2 < 3 keeps the normal
			// footer.
			pageIndex++;
			adapter.getItems().addAll(entity.getResult().getRecords());
			adapter.notifyDataSetChanged();
			
			// Once pageIndex reaches the page count (e.g. page 3 of 3), a toast says there is no
			// more and showNoMoreFooter is used. Otherwise the normal footer is shown.
			if(pageIndex >= entity.getResult().getPages()){
				ToastUtil.showToast("没有更多了");
				recyclerView.showNoMoreFooter();
			} else {
				recyclerView.showNormalFooter();
			}
		}
		
		@Override
		public void onRedPacketBillListLoaded(ResponseEntity<PageEntity<RedPacketBusinessBillEntity>> entity) {
			// A first page replaces the list outright; pageIndex stays 1, so a result of 1 or 0
			// pages shows the no-more footer at once.
			adapter.setItems(entity.getResult().getRecords());

			if(pageIndex >= entity.getResult().getPages()){
				recyclerView.showNoMoreFooter();
			} else {
				recyclerView.showNormalFooter();
			}
		}
		
		
		@Override
		public void onRequestStart() {
			// The swipe spinner is cleared as each request starts, not when its reply arrives.
			refreshLayout.setRefreshing(false);
		}
	};

}
