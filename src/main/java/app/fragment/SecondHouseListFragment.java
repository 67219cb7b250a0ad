/*
 * Shows the logged-in user's second-hand house listings, paged, with pull-to-refresh, load-more
 * and retry. listParam holds the user id and the current page, which is the last page that has
 * arrived. First load, retry and refresh set current to 1 and request; load-more sends current + 1
 * and restores it. The callbacks raise current only when an extra page arrives, replace or append
 * items, and choose the footer by comparing current with the page count.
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
import com.aw.citycommunity.entity.SecondHouseEntity;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.entity.param.SecondHouseListParam;
import com.aw.citycommunity.ui.activity.SecondHouseDetailActivity;
import com.aw.citycommunity.widget.DividerItemDecoration;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.view.XRecyclerView;
import com.zenriren.view.XSwipeRefreshLayout;

import api.listener.HouseCallback;
import app.adapter.MySecondHouseAdapter;
import app.base.BaseFragment;
import app.presenter.HouseApi;
import app.presenter2.HousePresenterImpl;
import app.util.ActivityNavigator;
import app.util.ToastUtil;
import listener.ItemClickListener;
import listener.SafeClickListener;

/**
 * 二手房列表
 */
public class SecondHouseListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    private MySecondHouseAdapter adapter;

    private HouseApi presenter;
    private UserEntity user;

    private SecondHouseListParam listParam;

    private XRecyclerView recyclerView;
    private XSwipeRefreshLayout refreshLayout;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Built in onCreateView together with the user id, so it is ready before initViews or any
        // request.
        listParam = new SecondHouseListParam();
        user = ChatApplication.getInstance().getUser();
        listParam.userId = user.getUserId();

        return inflater.inflate(R.layout.fragment_my_second_house, container, false);
    }

    @Override
    protected void initViews() {
        // The presenter delivers results to callback, which reads refreshLayout, adapter and
        // recyclerView, all set just below.
        presenter = new HousePresenterImpl(this, callback);
        refreshLayout = (XSwipeRefreshLayout) findView(R.id.my_second_house_refresh_layout);
        recyclerView = (XRecyclerView) findView(R.id.my_second_house_recycle_view);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1, 3, getResources().getColor(R.color.line)));
        adapter = new MySecondHouseAdapter(this, null);
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            protected void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The detail activity receives the second-hand house id under the key "id".
                bundle.putString("id", adapter.getItem(position).getSecondhouseId());
                ActivityNavigator.startActivity(getActivity(), SecondHouseDetailActivity.class, bundle);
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
                // Raised for the request and lowered after it; onSecondHouseMoreLoaded raises it
                // when the page arrives and compares this value with the page count.
                listParam.current++;
                presenter.listSecondHouses(listParam, true);
                listParam.current--;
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
        return findView(R.id.my_second_house_refresh_layout);
    }

    private void tryLazyLoad() {
        // Page 1 without a dialog; the lazy load and both retry actions go through here.
        listParam.current = 1;
        presenter.listSecondHouses(listParam, false);
    }

    @Override
    public void onRefresh() {
        listParam.current = 1;
        // Page 1 with the dialog flag set, for a pull-to-refresh.
        presenter.listSecondHouses(listParam, true);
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
        public void onSecondHouseListLoaded(ResponseEntity<PageEntity<SecondHouseEntity>> entity) {
            refreshLayout.setRefreshing(false);
            // The first page replaces the list, matching current having been reset to 1.
            adapter.setItems(entity.getResult().getRecords());
            // At or past the last page showNoMoreFooter is used, otherwise showNormalFooter. For
            // example, current 4 with 4 pages switches, and so does any page when pages is 0.
            if (listParam.current >= entity.getResult().getPages()) {
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onSecondHouseMoreLoaded(ResponseEntity<PageEntity<SecondHouseEntity>> entity) {
            // For example, with current 1, onLoadMore sends 2 and restores it to 1; on arrival
            // current becomes 2, and with 2 pages the no-more footer and toast appear.
            listParam.current++;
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
}
