/*
 * Shows a paged, pull-to-refresh list of follow records for the current user, fetched through
 * FocusPresenter and shown by RecommendFocusAdapter. The first page loads lazily, on a pull, on a
 * retry click, or when an event tagged FocusPresenterImpl_focus arrives; scrolling to the end asks
 * for the next page. Results come back through the callback field: a first page replaces the
 * adapter's items and posts the total under TAG_MY_FAN, while a later page is appended. pageNum
 * tracks the last page shown and decides which footer appears.
 */
package app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import api.listener.FocusCallback;
import app.adapter.RecommendFocusAdapter;
import app.base.BaseRefreshFragment;
import app.presenter.ItemDetailApi;
import app.presenter2.FocusPresenter;
import app.util.ToastUtil;
import listener.ItemClickListener;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.FocusEntity;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.util.PageNavigator;
import com.aw.citycommunity.widget.DividerItemDecoration;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.view.XRecyclerView;
import com.zenriren.view.XSwipeRefreshLayout;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * @describe 我的粉丝
 */

public class MyFansFragment extends BaseRefreshFragment {
    private ItemDetailApi presenter;
    /**
     * Read once in onCreate from the application; its id goes with every page request.
     */
    private UserEntity user;

    private XSwipeRefreshLayout refreshLayout;
    private XRecyclerView recyclerView;
    private RecommendFocusAdapter adapter;
    /**
     * Last page number shown; reset to 1 by loadData and advanced only when a following page has
     * arrived.
     */
    private int pageNum = 1;
    private int pendingIndex = -1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = ChatApplication.getInstance().getUser();
        // Registration is undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_my_fans, null, false);
    }

    @Override
    protected void initViews() {
        // callback is a field initialised when the fragment is constructed, so it is already set
        // when the presenter receives it here.
        presenter = new FocusPresenter(this, callback);
        refreshLayout = (XSwipeRefreshLayout) findView(R.id.my_fans_refresh_layout);
        recyclerView = (XRecyclerView) findView(R.id.my_fans_recycle_view);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), 1, 3, getResources().getColor(R.color.line));
        recyclerView.addItemDecoration(itemDecoration);

        adapter = new RecommendFocusAdapter(this, null, 2);
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            protected void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
                FocusEntity focusEntity = (FocusEntity) adapter.getItem(position);
                // Opens the detail page for the record's from-user id.
                PageNavigator.startFriendDetail(getContext(), focusEntity.getFromUserId());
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
                // Asks for the page after pageNum without changing pageNum, so a request that
                // never succeeds leaves the count as it was.
                presenter.fetchItemPage(user.getUserId(), pageNum + 1, true);
            }
        });
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        loadData(false);
    }

    @Override
    protected View getContentView() {
        return findView(R.id.activity_my_fans);
    }

    @Override
    protected void loadData(boolean isRefresh) {
        // Any full load restarts paging at page 1.
        pageNum = 1;
        presenter.fetchItemPage(user.getUserId(), pageNum, isRefresh);
    }

    FocusCallback callback = new api.callback.FocusCallback() {
        @Override
        public void onRequestStart() {
            refreshLayout.setRefreshing(false);
        }

        @Override
        public void onFocusListLoaded(ResponseEntity<PageEntity<FocusEntity>> body) {
            // Posts the record total for subscribers of TAG_MY_FAN.
            EventBus.getDefault().post(body.getResult().getTotal(), "TAG_MY_FAN");
            refreshLayout.setRefreshing(false);
            adapter.setItems(body.getResult().getRecords());
            // With a single page, 1 >= 1 shows the no-more footer at once.
            if (pageNum >= body.getResult().getPages()) {
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onFocusMoreLoaded(ResponseEntity<PageEntity<FocusEntity>> body) {
            // Example: with 3 pages, the first more-page takes pageNum from 1 to 2 and keeps the
            // normal footer; the next takes it to 3, and 3 >= 3 shows the toast and the no-more
            // footer.
            pageNum++;
            adapter.getItems().addAll(body.getResult().getRecords());
            adapter.notifyDataSetChanged();
            if (pageNum >= body.getResult().getPages()) {
                ToastUtil.showToast("没有更多了");
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }
    };

    @Subscriber(tag = "FocusPresenterImpl_focus")
    public void focusEvent(String tag) {
        // Any such event reloads from page 1 as a refresh.
        loadData(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
