/*
 * Shows a paged, pull-to-refresh list of follow records for the current user, requested with
 * fetchItemList and shown by RecommendFocusAdapter. Loading starts lazily, on a pull, on a retry
 * click, or on an event tagged FocusPresenterImpl_focus, and scrolling to the end requests the
 * page after pageNum. The callback field's onFansListLoaded replaces the adapter's items, while
 * onFansMoreLoaded appends them and advances pageNum; both compare pageNum with the page count to
 * pick the footer.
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
 * @describe 我的关注
 */

public class MyFocusFragment extends BaseRefreshFragment {
    private ItemDetailApi presenter;
    /**
     * Read once in onCreate from the application; its id goes with every request.
     */
    private UserEntity user;

    private XSwipeRefreshLayout refreshLayout;
    private XRecyclerView recyclerView;
    private RecommendFocusAdapter adapter;
    /**
     * Last page shown; loadData resets it to 1, and only onFansMoreLoaded advances it.
     */
    private int pageNum = 1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = ChatApplication.getInstance().getUser();
        // Unregistered again in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_my_focus, null, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initViews() {
        // The callback field is set at construction, before initViews runs, so the presenter gets
        // a live callback.
        presenter = new FocusPresenter(this, callback);
        refreshLayout = (XSwipeRefreshLayout) findView(R.id.my_focus_refresh_layout);
        recyclerView = (XRecyclerView) findView(R.id.my_focus_recycle_view);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), 1, 3, getResources().getColor(R.color.line));
        recyclerView.addItemDecoration(itemDecoration);

        adapter = new RecommendFocusAdapter(this, null, 1);
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            protected void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
                FocusEntity focusEntity = (FocusEntity) adapter.getItem(position);
                // Opens the detail page for the record's to-user id.
                PageNavigator.startFriendDetail(getContext(), focusEntity.getToUserId());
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
                // Requests pageNum + 1 but leaves pageNum alone until that page actually arrives.
                presenter.fetchItemList(user.getUserId(), pageNum + 1, true);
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
        return findView(R.id.activity_my_focus);
    }

    @Override
    protected void loadData(boolean isRefresh) {
        // Every full load starts again from page 1.
        pageNum = 1;
        presenter.fetchItemList(user.getUserId(), pageNum,isRefresh);
    }


    FocusCallback callback = new api.callback.FocusCallback() {
        @Override
        public void onRequestStart() {
            refreshLayout.setRefreshing(false);
        }

        @Override
        public void onFansListLoaded(ResponseEntity<PageEntity<FocusEntity>> body) {
            refreshLayout.setRefreshing(false);
            adapter.setItems(body.getResult().getRecords());
            // A single-page result gives 1 >= 1, so the no-more footer shows straight away.
            if (pageNum >= body.getResult().getPages()) {
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onFansMoreLoaded(ResponseEntity<PageEntity<FocusEntity>> body) {
            // Example: with 2 pages, one successful more-page moves pageNum from 1 to 2, and 2 >=
            // 2 shows the toast and the no-more footer.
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
    public void focusOff(String tag) {
        // Reloads from page 1 as a refresh whenever an event with this tag is posted.
        loadData(true);
    }

}
