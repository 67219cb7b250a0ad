/*
 * Lists the signed-in user's job-seeking posts in pages, with pull-to-refresh, load-more and a
 * toolbar action that opens the recruit publishing screen. A RejectListParam carries the user id
 * and current page into each presenter request, and the listener field receives the results,
 * replacing or appending adapter items and choosing the footer. setRefreshing restarts at page 1;
 * it runs once after the views are built and again whenever an add event is posted on the bus.
 */
package com.aw.citycommunity.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.RejectionEntity;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.entity.param.RejectListParam;
import com.aw.citycommunity.ui.activity.base.RefreshActivity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.view.SpaceItemDecoration;
import com.zenriren.view.XRecyclerView;
import com.zenriren.view.XSwipeRefreshLayout;

import app.adapter.MyRecruitAdapter;

import callback.RejectionCallback;

import listener.MenuItemClickListener;

import app.presenter2.RejectionPresenterImpl;

import app.presenter.RejectionApi;

import app.util.ActivityNavigator;
import app.util.ToastUtil;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 我的求职列表
 */
public class MyFindJobActivity extends RefreshActivity {

    private MyRecruitAdapter adapter;

    private XSwipeRefreshLayout refreshLayout;

    private XRecyclerView recyclerView;

    private RejectionApi presenter;

    private UserEntity user;

    private RejectListParam listParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_my_find_job, "求职信息");
        // One parameter object is reused for every request; userId is fixed here, and only current
        // changes afterwards.
        listParam = new RejectListParam();
        user = ChatApplication.getInstance().getUser();
        listParam.userId = user.getUserId();
        inflateToolbarMenu(R.menu.publish);
        setMenuItemClickListener(new MenuItemClickListener() {
            @Override
            protected boolean onMenuItemClicked(MenuItem item) {
                ActivityNavigator.startActivity(MyFindJobActivity.this, PublishRecruitActivity.class);
                return true;
            }
        });
        EventBus.getDefault().register(this);
        applyTransitionAnim();
    }

    @Subscriber(tag = "RejectionPresenterImpl_rejectionAdd")
    public void addEvent(RejectionEntity entity) {
        // A newly added post reloads the list from page 1; the entity itself is not read.
        setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private void applyTransitionAnim() {
        // listener is a field initializer, so it already exists when the presenter receives it
        // here.
        presenter = new RejectionPresenterImpl(this, listener);
        refreshLayout = (XSwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        recyclerView = (XRecyclerView) findViewById(R.id.xrecycler_view);
        adapter = new MyRecruitAdapter(this, null);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SpaceItemDecoration(((int) getResources().getDimension(R.dimen.list_view_item_sapce))));
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {
                Bundle bundle = new Bundle();
                // Passes the tapped post's job seeker id under "ID" to the detail screen.
                bundle.putString("ID", adapter.getItem(position).getJobSeekerId());
                ActivityNavigator.startActivity(getContext(), RecruitDetailActivity.class, bundle);
            }
        });
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Bumped for the request and set back after it; the more-loaded callback bumps it
                // when the page arrives and compares the page just fetched with the total.
                listParam.current++;
                presenter.listRejections(listParam, true);
                // Because only the more-loaded callback advances current, a page that never
                // arrives leaves current at the last page shown.
                listParam.current--;
            }
        });
        // Loads page 1 once everything it uses is set up.
        setRefreshing(false);
    }

    @Override
    protected void setRefreshing(boolean isMore) {
        // Whatever page was reached, every call here restarts at page 1.
        listParam.current = 1;
        presenter.listRejections(listParam, isMore);
    }

    api.listener.RejectionCallback listener = new RejectionCallback() {

        @Override
        public void onRejectionListLoaded(ResponseEntity<PageEntity<RejectionEntity>> responseEntity) {
            adapter.setItems(responseEntity.getResult().getRecords());
            // current is 1 after setRefreshing, so a single-page result gets the no-more footer
            // straight away.
            if (listParam.current >= responseEntity.getResult().getPages()) {
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onRejectionMoreLoaded(ResponseEntity<PageEntity<RejectionEntity>> responseEntity) {
            // Example: with 2 pages, load more sends current 2 and restores 1; this callback
            // raises it to 2, and 2 >= 2 shows the toast and the no-more footer.
            listParam.current++;
            // Rows are appended to the adapter's list in place, so notifyDataSetChanged is needed
            // to redraw them.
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
            // Hides the swipe spinner when any request starts.
            refreshLayout.setRefreshing(false);
        }

    };


}
