/*
 * Shows the logged-in user's carpool posts that publishCarpool returns for first argument "1", in
 * a paged list in edit mode. Each request sends the user id and a page number through
 * CarpoolPresenterImpl, and results come back through callback. Page 1 replaces the rows, and each
 * later page is appended and raises page. The same callback also handles per-row results matched
 * by carpooling id: one removes the row, the other sets its status to "2". The list reloads at
 * setup and whenever a tagged CarpoolEntity is posted; the toolbar item opens
 * PublishSearchCarActivity.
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

/**
 * Lists the logged-in user's own carpool posts. page holds the last page loaded and starts at
 * 1.
 */
public class MyPubFindCarActivity extends RefreshActivity {
    private XSwipeRefreshLayout swipeRefreshLayout;
    private XRecyclerView mRecyclerView;
    private CarpoolListAdapter mAdapter;
    private CarpoolApi presenter;
    /**
     * Read once in onCreate. Its id goes with every list request, so it must be non-null before
     * initViews runs.
     */
    private UserEntity user;
    private int page = 1;

    /**
     * Receives list pages and per-row results for this screen. The handlers rely on mAdapter and
     * mRecyclerView, which initViews assigns.
     */
    CarpoolCallback callback = new CarpoolCallback() {
        @Override
        public void onCarpoolListLoaded(ResponseEntity<PageEntity<CarpoolEntity>> response) {
            mAdapter.setItems(response.getResult().getRecords());
            // The no-more footer replaces the normal one once page reaches the server's page
            // count. For example, page 2 of 2 shows it, page 1 of 3 does not, and an empty result
            // with 0 pages shows it at page 1.
            if (page >= response.getResult().getPages()) {
                mRecyclerView.showNoMoreFooter();
            } else {
                mRecyclerView.showNormalFooter();
            }
        }

        @Override
        public void onCarpoolMoreLoaded(ResponseEntity<PageEntity<CarpoolEntity>> response) {
            page++;
            // Appends the next page after the existing rows, then redraws. This relies on onCarpoolListLoaded having
            // already given the adapter a list.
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
            // Clears the swipe spinner as soon as a request begins.
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onCarpoolOtherNamedResult(ResponseEntity<Object> response, String id) {
            // Removes the first row whose carpooling id equals id and stops there. If no row
            // matches, the list stays as it is. Every row must have a non-null carpooling id,
            // because equals is called on it.
            for (int i = 0; i < mAdapter.getItemCount(); i++) {
                if (mAdapter.getItem(i).getCarpoolingId().equals(id)) {
                    mAdapter.removeItem(i);
                    break;
                }
            }
        }

        @Override
        public void onCarpoolNamedResult(ResponseEntity<Object> response, String id) {
            // Runs the same search as onCarpoolOtherNamedResult, but sets status "2" on the match and redraws instead of
            // removing it.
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
        attachContentLayout(R.layout.activity_my_pub_find_car, "人找车");
        // getUser() must return a user here, because user.getUserId() is read on every request.
        user = ChatApplication.getInstance().getUser();
        inflateToolbarMenu(R.menu.publish);
        setMenuItemClickListener(new MenuItemClickListener() {
            @Override
            protected boolean onMenuItemSelected(MenuItem menu) {
                // Unlike MyPubDatingActivity, this opens the publish screen without checking for a
                // login.
                ActivityNavigator.startActivity(MyPubFindCarActivity.this, PublishSearchCarActivity.class);
                return true;
            }
        });
        // Registration comes before initViews, and initViews ends by starting the first load.
        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//关闭订阅消息
    }

    private void initViews() {
        // Built with callback, so every publishCarpool result reaches the handlers above.
        presenter = new CarpoolPresenterImpl(this, callback);
        swipeRefreshLayout = (XSwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mRecyclerView = (XRecyclerView) findViewById(R.id.xrecycler_view);
        // The adapter starts with no rows and receives the same presenter. Any request the adapter
        // makes through it therefore reports back to this activity's callback.
        mAdapter = new CarpoolListAdapter(this, null, presenter);
        mAdapter.setEditMode(true);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRefreshLayout.setOnRefreshListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Puts a 10 dp gap between cards, converted to pixels.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil2.dp2px(getContext(), 10.0F)));
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // The page advances when it arrives, so onCarpoolMoreLoaded compares the page count against the
                // page just fetched.
                presenter.publishCarpool("1", user.getUserId(), null, page + 1, new CarpoolEntity(), true);

            }
        });
        mAdapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mAdapter.getItem(position).getCarpoolingId());
                // Alongside the id, the detail screen receives is_about_me set to true; the dating
                // list does not send this flag.
                bundle.putBoolean("is_about_me", true);
                ActivityNavigator.startActivity(MyPubFindCarActivity.this.getContext(), CarpoolSearchCarDetailActivity.class, bundle);
            }
        });
        // Runs last, once presenter, adapter and views are all in place.
        setRefreshing(false);
    }

    @Override
    protected void setRefreshing(boolean refreshing) {
        // The refreshing argument is not used, and the request always passes true. Setting page
        // back to 1 means onCarpoolListLoaded compares page 1 with the page count; for example, 1
        // of 3 pages keeps the normal footer.
        page = 1;
        presenter.publishCarpool("1", user.getUserId(), null, page, new CarpoolEntity(), true);
    }


    /**
     * Any CarpoolEntity posted under this tag reloads the list from page 1. The payload itself is
     * not read.
     */
    @Subscriber(tag = "CarpoolPresenterImpl_searchCar")
    public void addSearchCarEvent(CarpoolEntity result) {
        setRefreshing(false);
    }
}
