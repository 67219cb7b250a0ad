/*
 * Lists positions loaded for the logged-in user's id, page by page, and lets the user open one or
 * start the publish screen from the toolbar menu. listParam carries the user id and the page
 * number. setRefreshing always asks for page 1, while the list's load-more hook asks for the page
 * after listParam.current. PositionPresenterImpl answers through callback, which replaces the
 * items for a first page and appends them for a further page. EventBus registration lasts from
 * onCreate to onDestroy, and during that time addEvent reloads page 1.
 */
package com.aw.citycommunity.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.PositionEntity;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.entity.param.PositionListParam;
import com.aw.citycommunity.ui.activity.base.RefreshActivity;
import com.aw.citycommunity.widget.DividerItemDecoration;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.view.XRecyclerView;
import com.zenriren.view.XSwipeRefreshLayout;

import app.adapter.MyPublishPositionAdapter;

import callback.PositionCallback;


import app.presenter.PositionPresenter;

import listener.ItemClickListener;
import listener.MenuItemClickListener;

import app.presenter2.PositionPresenterImpl;

import app.util.ActivityNavigator;
import app.util.ToastUtil;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MySendJobActivity extends RefreshActivity {
  private UserEntity currentUser;
  private PositionListParam listParam;
  private PositionPresenter presenter;
  private XSwipeRefreshLayout refreshLayout;
  private XRecyclerView recyclerView;
  private MyPublishPositionAdapter adapter;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    attachContentLayout(R.layout.activity_my_send_job, "招聘信息");
    listParam = new PositionListParam();
    currentUser = ChatApplication.getInstance().getUser();
    // The list is filtered by this id, so getUser() must return a user here; its id is read with
    // no null check.
    listParam.userId = currentUser.getUserId();
    inflateToolbarMenu(R.menu.publish);
    setMenuItemClickListener(new MenuItemClickListener() {
      @Override protected boolean onSafeMenuItemClick(MenuItem item) {
        ActivityNavigator.startActivity(MySendJobActivity.this, PublishPositionActivity.class);
        return true;
      }
    });
    EventBus.getDefault().register(this);
    applyTransitionAnim();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  private void applyTransitionAnim() {
    // The presenter has to exist before setRefreshing, at the end of this method, sends the first
    // request.
    presenter = new PositionPresenterImpl(this, callback);
    refreshLayout=(XSwipeRefreshLayout)findViewById(R.id.swipe_refresh_layout);
    recyclerView = (XRecyclerView) findViewById(R.id.xrecycler_view);
    recyclerView.addItemDecoration(new DividerItemDecoration(this,
        1, 3,
            getResources().getColor(R.color.line))); adapter = new MyPublishPositionAdapter(this, null);
    adapter.setItemClickListener(new ItemClickListener() {
      @Override protected void onSafeItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        bundle.putString("ID", adapter.getItem(position).getPositionId());
        ActivityNavigator.startActivity(getContext(), PositionDetailActivity.class, bundle);
      }
    });
    refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
    refreshLayout.setOnRefreshListener(this);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(adapter);
    recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
      @Override public void onRefresh() {
      }

      @Override public void onLoadMore() {
        // Asks for the page after the last one shown, then puts the counter back at once, so
        // listParam.current advances only in onPositionMoreLoaded. For example, from page 2 it
        // requests page 3 and stays at 2 until that reply arrives.
        listParam.current++;
        presenter.loadPositions(listParam, true);
        listParam.current--;
      }
    });
    // Sends the first request, for page 1.
    setRefreshing(false);
  }

  @Override protected void setRefreshing(boolean isLoadMore) {
    // Every refresh restarts at page 1. The flag goes to the presenter unchanged.
    listParam.current = 1;
    presenter.loadPositions(listParam, isLoadMore);
  }

  PositionCallback callback = new PositionCallback() {
    @Override public void onRequestStart() {
      // Stops the pull-to-refresh spinner as soon as a request begins.
      refreshLayout.setRefreshing(false);
    }

    @Override public void onPositionListLoaded(ResponseEntity<PageEntity<PositionEntity>> entity) {
      // Replaces the whole list with the records of the page just loaded.
      adapter.setItems(entity.getResult().getRecords());
      // With 3 pages in all, page 1 keeps the normal footer and page 3 shows the no-more footer. A
      // result of 0 pages also counts as the end.
      if (listParam.current >= entity.getResult().getPages()) {
        recyclerView.showNoMoreFooter();
      } else {
        recyclerView.showNormalFooter();
      }
    }

    @Override public void onPositionMoreLoaded(ResponseEntity<PageEntity<PositionEntity>> entity) {
      // This is the one place the page counter moves forward, once the requested page has arrived.
      listParam.current++;
      // Appends to the adapter's own list and then notifies, so the rows already shown stay in
      // place.
      adapter.getItems().addAll(entity.getResult().getRecords());
      adapter.notifyDataSetChanged();
      if (listParam.current >= entity.getResult().getPages()) {
        ToastUtil.showToast("没有更多了");
        recyclerView.showNoMoreFooter();
      } else {
        recyclerView.showNormalFooter();
      }
    }
  };

  /**
   * Reloads page 1 whenever a PositionEntity is posted under this tag. The entity itself is not
   * read.
   */
  @Subscriber(tag = "PositionPresenterImpl_add") public void addEvent(PositionEntity entity) {
    setRefreshing(false);
  }
}
