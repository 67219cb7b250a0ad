/*
 * Shows the logged-in user's rent-house listings, paged, with pull-to-refresh, load-more and
 * retry. user is read in onCreateView, so initViews and every request have its id. Each request
 * calls searchHouses with a page, that user id and null filters. The last argument is true for
 * refresh and load-more and false for the first load and retries. page holds the last page that
 * has arrived; the callbacks replace or append items and choose the footer from page versus the
 * page count.
 */
package app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.RentHouseEntity;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.ui.activity.RentHouseDetailActivity;
import com.aw.citycommunity.widget.DividerItemDecoration;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.view.XRecyclerView;
import com.zenriren.view.XSwipeRefreshLayout;

import api.listener.HouseCallback;
import app.adapter.MyRentHouseAdapter;
import app.base.BaseFragment;
import app.presenter.HouseApi;
import app.presenter2.HousePresenterImpl;
import app.util.ActivityNavigator;
import app.util.ToastUtil;
import listener.ItemClickListener;
import listener.SafeClickListener;

/**
 * 租房列表
 */
public class RentHouseListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    private MyRentHouseAdapter adapter;

    private HouseApi presenter;
    /**
     * Read once each time the view is created; every request uses its user id.
     */
    private UserEntity user;

    /**
     * The 1-based number of the last page received; it is reset to 1 before each first-page
     * request.
     */
    private int page = 1;
    private int lastRequestedPage = -1;

    private XRecyclerView recyclerView;
    private XSwipeRefreshLayout refreshLayout;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        user = ChatApplication.getInstance().getUser();
        return inflater.inflate(R.layout.fragment_my_rent_house, container, false);
    }

    @Override
    protected void initViews() {
        presenter = new HousePresenterImpl(this, callback);
        refreshLayout = (XSwipeRefreshLayout) findView(R.id.my_rent_house_refresh_layout);
        recyclerView = (XRecyclerView) findView(R.id.my_rent_house_recycle_view);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1, 3, getResources().getColor(R.color.line)));
        // The adapter is given the fragment itself rather than a context.
        adapter = new MyRentHouseAdapter(this, null);
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            protected void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The detail activity receives the rent-house id under the lowercase key "id".
                bundle.putString("id", adapter.getItem(position).getRentHouseId());
                ActivityNavigator.startActivity(getActivity(), RentHouseDetailActivity.class, bundle);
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
                // Raised only when the page arrives, so onRentHouseMoreLoaded compares the page
                // just loaded with the page count.
                // Only page and user id are set here. The eight other filters are passed as null.
                presenter.searchHouses(page + 1, user.getUserId(), null, null, null, null, null, null, null, null, true);
            }
        });
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        tryLazyLoad();
    }

    @Override
    protected View getContentView() {
        return findView(R.id.my_rent_house_refresh_layout);
    }

    private void tryLazyLoad() {
        page = 1;
        // The first-page request without a dialog, used by the lazy load and both retry actions.
        presenter.searchHouses(page, user.getUserId(), null, null, null, null, null, null, null, null, false);
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Same first-page request with the dialog flag set, for a pull-to-refresh.
        presenter.searchHouses(page, user.getUserId(), null, null, null, null, null, null, null, null, true);
    }

    @Override
    public void showLoading(String msg) {
        showMessageRetry(msg, new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                tryLazyLoad();
            }
        });
    }

    @Override
    public void showCustom() {
        showRetry(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                tryLazyLoad();
            }
        });
    }

    HouseCallback callback = new api.callback.HouseCallback() {

        @Override
        public void onRequestStart() {
            // The spinner stops as soon as a request starts.
            refreshLayout.setRefreshing(false);
        }

        @Override
        public void onRentHouseListLoaded(ResponseEntity<PageEntity<RentHouseEntity>> entity) {
            refreshLayout.setRefreshing(false);
            // The first page replaces the list, matching page having been reset to 1.
            adapter.setItems(entity.getResult().getRecords());
            // At or past the last page showNoMoreFooter is used, otherwise showNormalFooter. For
            // example, page 2 of 2 switches, and so does an empty result with 0 pages.
            if (page >= entity.getResult().getPages()) {
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onRentHouseMoreLoaded(ResponseEntity<PageEntity<RentHouseEntity>> entity) {
            // For example, with page 1 shown, load-more asks for 2; on arrival page becomes 2, and
            // with 2 pages the no-more footer and toast appear.
            page++;
            adapter.getItems().addAll(entity.getResult().getRecords());
            adapter.notifyDataSetChanged();

            if (page >= entity.getResult().getPages()) {
                ToastUtil.showToast("没有更多了");
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }
    };
}
