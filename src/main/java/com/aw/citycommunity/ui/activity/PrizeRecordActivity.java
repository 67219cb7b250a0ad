/*
 * Lists the current user's prize records, with pull-to-refresh and load-more paging. setRefreshing
 * resets page to 1 and asks the presenter for the first page. The presenter answers through
 * callback: onPrizeRecordListLoaded replaces the list and onPrizeRecordMoreLoaded appends to it.
 * Both compare page with the total page count to pick the footer. Tapping an item opens its detail
 * with the record id and award name.
 */
package com.aw.citycommunity.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.PrizeRecordEntity;
import com.aw.citycommunity.ui.activity.base.RefreshActivity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.phone.DensityUtil2;
import com.zenriren.view.SpaceItemDecoration;
import com.zenriren.view.XRecyclerView;
import com.zenriren.view.XSwipeRefreshLayout;

import callback.PrizeCallback;


import app.adapter.PrizeRecordAdapter;

import app.presenter.PagedPresenter;

import app.presenter2.PrizePresenterImpl;

import app.util.ActivityNavigator;
import app.util.ToastUtil;

import listener.ItemClickListener;
import listener.SafeClickListener;

public class PrizeRecordActivity extends RefreshActivity {

		private XSwipeRefreshLayout swipeRefresh;
		private XRecyclerView recyclerView;
		private PrizeRecordAdapter adapter;
		private String userId;
		private PagedPresenter presenter;
		/**
		 * The last page loaded. It starts at 1, is reset to 1 by setRefreshing, and is raised by
		 * onPrizeRecordMoreLoaded.
		 */
		private int page=1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		attachContentLayout(R.layout.activity_prize_record, "我的奖品");
		initViews();
		// First load of page 1, sent once the views and presenter exist.
		setRefreshing(false);
	}
	private void initViews() {
		// Read once; every page request uses this id.
		userId =ChatApplication.getInstance().getUser().getUserId();
		// callback is a field initializer, so it is already set when passed here.
		presenter = new PrizePresenterImpl(this, callback );
		swipeRefresh = (XSwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
		recyclerView = (XRecyclerView) findViewById(R.id.xrecycler_view);
		// The adapter starts with no items; onPrizeRecordListLoaded fills it.
		adapter = new PrizeRecordAdapter(this, null);
		swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
		// The activity itself handles pull-to-refresh; the RecyclerView's own onRefresh below does
		// nothing.
		swipeRefresh.setOnRefreshListener(this);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil2.dp2px(getContext(), 10)));
		recyclerView.setAdapter(adapter);
		
		adapter.setItemClickListener(new ItemClickListener() {

			@Override
			protected void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
				Bundle bundle = new Bundle();
				// The detail screen receives the record id and the award name for its title.
				bundle.putString("id", adapter.getItem(position).getAwardWinningRecordId());
				bundle.putString("title", adapter.getItem(position).getAwardName());
				ActivityNavigator.startActivity(getContext(), PrizeRecordDetailActivity.class, bundle);
			}
		});
		recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
			
			@Override
			public void onRefresh() {
			}
			
			@Override
			public void onLoadMore() {
				// The page number is raised when the page arrives, so onPrizeRecordMoreLoaded
				// compares the page just loaded.
				presenter.loadPage(userId,page + 1,true);
			}
		});
	}
	@Override
	protected void setRefreshing(boolean ref) {
		page =1;
		presenter.loadPage(userId,page,ref);
	}
	
	
		api.listener.PrizeCallback callback = new PrizeCallback() {

		@Override
		public void onPrizeRecordMoreLoaded(ResponseEntity<PageEntity<PrizeRecordEntity>> entity) {
			// Example: page is 1 and page 2 arrives, so page becomes 2. With 2 pages in total, the
			// toast and the no-more footer appear; with 3, the normal footer stays.
			page ++;
			// Appends to the adapter's existing list in place, then redraws it.
			adapter.getItems().addAll(entity.getResult().getRecords());
			adapter.notifyDataSetChanged();
			if (page >= entity.getResult().getPages()) {
				ToastUtil.showToast("没有更多了");
				recyclerView.showNoMoreFooter();
			} else {
				recyclerView.showNormalFooter();
			}
		}

		@Override
		public void onPrizeRecordListLoaded(ResponseEntity<PageEntity<PrizeRecordEntity>> entity) {
			adapter.setItems(entity.getResult().getRecords());
			// page is 1 here after setRefreshing, so a single-page result shows the no-more footer
			// at once, without the toast.
			if (page >= entity.getResult().getPages()) {
				recyclerView.showNoMoreFooter();
			} else {
				recyclerView.showNormalFooter();
			}
		}

		@Override
		public void onRequestStart() {
			// Turns off the swipe spinner when each request starts, for a refresh or a load-more.
			swipeRefresh.setRefreshing(false);
		}
	};

	@Override
	public void showLoading(String msg) {
		// Shows the empty-state image with the message; tapping it reloads from page 1.
		super.showMessage(R.mipmap.prize_record_empty, msg, new SafeClickListener() {
			@Override
			protected void onSafeClick(View v) {
				setRefreshing(false);
			}
		});
	}
}
