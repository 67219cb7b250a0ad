/*
 * Shows the logged-in user's carpool posts that publishCarpool returns for first argument "2", in
 * an editable paged list. A reload asks CarpoolPresenterImpl for page 1, and a load-more asks for
 * page + 1. The callback either replaces the rows or appends to them, and the page counter
 * advances only when a later page arrives. Results for single rows are matched by carpooling id:
 * the row is either removed or given status "2". A CarpoolEntity posted under this screen's tag
 * triggers a reload. The toolbar item opens PublishSearchPersonActivity, and tapping a row opens
 * CarpoolDetailActivity.
 */
package com.aw.citycommunity.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.CarpoolEntity;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.ui.activity.base.RefreshActivity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.phone.DensityUtil2;
import com.zenriren.view.SpaceItemDecoration;
import com.zenriren.view.XRecyclerView;
import com.zenriren.view.XSwipeRefreshLayout;

import app.adapter.CarpoolListAdapter;

import api.callback.CarpoolCallback;


import app.presenter.CarpoolApi;

import app.presenter2.CarpoolPresenterImpl;

import listener.MenuItemClickListener;

import app.util.ActivityNavigator;
import app.util.ToastUtil;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MyPubFindPersonActivity extends RefreshActivity {
    private XSwipeRefreshLayout swipeRefreshLayout;
    private XRecyclerView mRecyclerView;
    private CarpoolListAdapter mAdapter;
    /**
     * Shared with the adapter, and built with callback, so every response it produces for this
     * screen comes back through the handlers below.
     */
    private CarpoolApi presenter;
    /**
     * The user's id is sent with every request, so this must be set before the first load.
     */
    private UserEntity user;
    /**
     * Last page loaded. It goes back to 1 on each reload and is raised only in
     * onCarpoolMoreLoaded.
     */
    private int page = 1;
    /**
     * Routes list pages and single-row results into the adapter and footer. It depends on the
     * views that initViews assigns.
     */
    CarpoolCallback callback = new CarpoolCallback() {
        @Override
        public void onCarpoolListLoaded(ResponseEntity<PageEntity<CarpoolEntity>> response) {
            mAdapter.setItems(response.getResult().getRecords());
            // The no-more footer replaces the normal one once page reaches the page count. For
            // example, page 4 of 4 shows it, and so does page 1 of 0 for an empty result.
            if (page >= response.getResult().getPages()) {
                mRecyclerView.showNoMoreFooter();
            } else {
                mRecyclerView.showNormalFooter();
            }
        }

        @Override
        public void onCarpoolMoreLoaded(ResponseEntity<PageEntity<CarpoolEntity>> response) {
            page++;
            // Appends the next page after the current rows, then redraws. This relies on onCarpoolListLoaded having
            // set the list first.
            mAdapter.getItems().addAll(response.getResult().getRecords());
            mAdapter.notifyDataSetChanged();
            if (page >= response.getResult().getPages()) {
                ToastUtil.showToast("没有更多了");
                mRecyclerView.showNoMoreFooter();
            } else {
                mRecyclerView.showNormalFooter();
            }
        }

        @Override
        public void onRequestStart() {
            // Stops the swipe spinner as soon as any request starts.
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onCarpoolOtherNamedResult(ResponseEntity<Object> response, String id) {
            // Removes only the first row whose id matches, then stops. If nothing matches, nothing
            // happens. Rows with a null carpooling id would fail at equals.
            for (int i = 0; i < mAdapter.getItemCount(); i++) {
                if (mAdapter.getItem(i).getCarpoolingId().equals(id)) {
                    mAdapter.removeItem(i);
                    break;
                }
            }
        }

        @Override
        public void onCarpoolNamedResult(ResponseEntity<Object> response, String id) {
            // Uses the same search, but instead of removing the match it sets its status to "2"
            // and redraws the whole list.
            for (int i = 0; i < mAdapter.getItemCount(); i++) {
                if (mAdapter.getItem(i).getCarpoolingId().equals(id)) {
                    mAdapter.getItem(i).setStatus("2");
                    mAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_my_pub_find_person, "车找人");
        // getUser() must not be null here, because the id is read on every request.
        user = ChatApplication.getInstance().getUser();
        inflateToolbarMenu(R.menu.publish);
        setMenuItemClickListener(new MenuItemClickListener() {
            @Override
            protected boolean onMenuItemSelected(MenuItem menu) {
                // Opens the publish screen without any login check.
                ActivityNavigator.startActivity(MyPubFindPersonActivity.this, PublishSearchPersonActivity.class);
                return true;
            }
        });
        // Registered before initViews, which triggers the first load at its end.
        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//关闭订阅消息
    }

    private void initViews() {
        presenter = new CarpoolPresenterImpl(this, callback);
        swipeRefreshLayout = (XSwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mRecyclerView = (XRecyclerView) findViewById(R.id.xrecycler_view);
        // No rows yet. The first-page handler fills the list that later pages are appended to.
        mAdapter = new CarpoolListAdapter(this, null, presenter);
        mAdapter.setEditMode(true);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRefreshLayout.setOnRefreshListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Puts 10 dp between cards, converted to pixels for this display.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil2.dp2px(getContext(), 10.0F)));
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // The page advances when it arrives, so e's check uses the page just fetched.
                presenter.publishCarpool("2", user.getUserId(), null, page + 1, new CarpoolEntity(), true);

            }
        });
        mAdapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mAdapter.getItem(position).getCarpoolingId());
                // Besides the row id, the detail screen receives is_about_me set to true.
                bundle.putBoolean("is_about_me", true);
                ActivityNavigator.startActivity(MyPubFindPersonActivity.this.getContext(), CarpoolDetailActivity.class, bundle);
            }
        });
        // The first load runs last, after presenter and adapter exist.
        setRefreshing(false);
    }

    @Override
    protected void setRefreshing(boolean refreshing) {
        // The refreshing flag is ignored, and true is always passed. For example, after two
        // load-mores page is 3; this resets it to 1 and the list is replaced.
        page = 1;
        presenter.publishCarpool("2", user.getUserId(), null, page, new CarpoolEntity(), true);
    }


    /**
     * Any CarpoolEntity posted under this tag reloads from page 1. Its contents are not read.
     */
    @Subscriber(tag = "CarpoolPresenterImpl_searchPerson")
    public void addSearchPersonEvent(CarpoolEntity result) {
        setRefreshing(false);
    }
}
