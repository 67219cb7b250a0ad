/*
 * Shows the signed-in user's comment messages as a paged list with pull-to-refresh and load-more,
 * and writes 0 to the stored "comment" counter whenever the screen resumes or a matching push
 * event arrives. onCreate reads the user, registers on the event bus and builds the presenter,
 * views and listeners, ending with a first-page request. Results come back to the listener field,
 * which fills the adapter and picks the list footer. The page field is shared by the load-more
 * trigger and the callbacks.
 */
package com.aw.citycommunity.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.MyCommentEntity;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.aw.citycommunity.util.PreferenceHelper;
import com.aw.citycommunity.widget.DividerItemDecoration;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.view.XRecyclerView;
import com.zenriren.view.XSwipeRefreshLayout;

import app.adapter.MyCommentAdapter;

import api.callback.UserCenterCallback;

import listener.ItemClickListener;
import listener.SafeClickListener;

import app.presenter2.UserPresenterImpl;

import app.presenter.UserApi;

import app.util.ActivityNavigator;
import app.util.ToastUtil;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 我的评论
 */
public class MyCommentActivity extends TitleActivity implements SwipeRefreshLayout.OnRefreshListener {

    private MyCommentAdapter adapter;

    private XSwipeRefreshLayout refreshLayout;

    private XRecyclerView recyclerView;

    private UserApi presenter;

    /**
     * Read once in onCreate; its user id goes into every list request, so it must be set before
     * applyTransitionAnim runs.
     */
    private UserEntity user;

    /**
     * Page last loaded, starting at 1. The callbacks compare it with the page total, so the
     * more-loaded callback advances it to the page just fetched before comparing.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_my_comment, "评论消息");
        // 保存用户信息
        user = ChatApplication.getInstance().getUser();
        EventBus.getDefault().register(this);
        applyTransitionAnim();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The counter is reset each time the screen becomes visible, and again in eventMsg when a
        // push arrives while it is open; the count argument there is not used.
        PreferenceHelper.getInstance(getContext()).putIntAndCommit("comment", 0, true);
    }

    @Subscriber(tag = "JPushReceiver_about_me")
    public void eventMsg(int count) {
        PreferenceHelper.getInstance(getContext()).putIntAndCommit("comment", 0, true);
    }

    private void applyTransitionAnim() {
        // The presenter reports every result to the listener field, which already exists here
        // because it is a field initializer.
        presenter = new UserPresenterImpl(this, listener);
        refreshLayout = (XSwipeRefreshLayout) findViewById(R.id.my_comment_refresh_layout);
        recyclerView = (XRecyclerView) findViewById(R.id.my_comment_recycle_view);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1, 3, getResources().getColor(R.color.line)));
        // Starts with no items; the first loaded page replaces them through setItems.
        adapter = new MyCommentAdapter(this, null);
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            protected void onItemClicked(AdapterView<?> adapterView, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The tapped comment's tieba id is the only extra the detail screen receives.
                bundle.putString("tieba_id", adapter.getItem(position).getTiebaId());
                ActivityNavigator.startActivity(MyCommentActivity.this, CirclesDetailActivity.class, bundle);
            }
        });
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Incremented when the page arrives, so the more-loaded callback compares the page
                // just fetched with the total.
                presenter.setUserStatus(user.getUserId(), page + 1, true);
            }
        });
        // Must come last, once the presenter, adapter and views it uses are in place.
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected View getVaryTargetView() {
        return findViewById(R.id.activity_my_comment);
    }

    private void loadData() {
        page = 1;
        presenter.setUserStatus(user.getUserId(), page, false);
    }

    @Override
    public void onRefresh() {
        // A pull restarts from page 1, so a later load more asks for page 2 whatever was shown
        // before.
        page = 1;
        presenter.setUserStatus(user.getUserId(), page, true);
    }

    api.listener.UserCenterCallback listener = new UserCenterCallback() {


       @Override
        public void onRequestStart() {
            refreshLayout.setRefreshing(false);
        }


        @Override
        public void onCommentListLoaded(ResponseEntity<PageEntity<MyCommentEntity>> responseEntity) {
            refreshLayout.setRefreshing(false);
            adapter.setItems(responseEntity.getResult().getRecords());
            // Here page is 1, so a result of one page gets the no-more footer at once.
            if (page >= responseEntity.getResult().getPages()) {
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onCommentMoreLoaded(ResponseEntity<PageEntity<MyCommentEntity>> responseEntity) {
            // Example: with 3 pages and page 1 shown, load more fetches page 2, page becomes 2 and
            // 2 < 3 keeps the normal footer; the next fetch makes page 3, so 3 >= 3 shows the
            // toast and the no-more footer.
            page++;
            // Appends to the adapter's own list in place, so the adapter must be told of the
            // change before the new rows appear.
            adapter.getItems().addAll(responseEntity.getResult().getRecords());
            adapter.notifyDataSetChanged();
            if (page >= responseEntity.getResult().getPages()) {
                ToastUtil.showToast("没有更多了");
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }

    };


    @Override
    public void showLoading(String message) {
        // Routes to the error view with the given message; tapping it retries from page 1 through
        // loadData.
        showError(message, new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                loadData();
            }
        });
    }

    @Override
    public void showCustom() {
        setEmptyListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                loadData();
            }
        });
    }
}
