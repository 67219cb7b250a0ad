/*
 * Shows a paged list of hotel entries in a pull-to-refresh recycler view, and the ARG_ORDER
 * argument picks which of two presenter requests fills it. initViews builds one shared query param
 * from saved coordinates and the current user, creates the presenter with the callback field, and
 * wires up the list. loadData starts again from page 1, and load-more asks for the next page. The
 * callback replaces the items for a first page and appends them for later pages, comparing
 * param.current with the page count to choose the footer.
 */
package app.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.HotelEntity;
import com.aw.citycommunity.entity.param.HotelListParam;
import com.aw.citycommunity.ui.activity.HotelDetailActivity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.view.SpaceItemDecoration;
import com.zenriren.view.XRecyclerView;
import com.zenriren.view.XSwipeRefreshLayout;

import app.adapter.HotelListAdapter;
import app.base.BaseRefreshFragment;
import api.callback.HotelCallback;
import app.presenter.HotelApi;
import app.presenter2.HotelPresenter;
import app.util.ActivityNavigator;
import app.util.ToastUtil;

public class HotelListFragment extends BaseRefreshFragment {
    /**
     * Argument key. The value TYPE_ONE selects listHotelOrders, and any other value, including
     * TYPE_TWO or null, selects listHotelRooms.
     */
    public final static String ARG_ORDER = "order";
    public final static String TYPE_ONE = "1";
    public final static String TYPE_TWO = "2";
    private XSwipeRefreshLayout swipeRefreshLayout;
    private XRecyclerView recyclerView;
    private HotelListAdapter adapter;

    private HotelApi presenter;
    /**
     * Shared by every request; current holds the last page that was loaded.
     */
    private HotelListParam param;

    private String orderType;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_my_hotel, container, false);
    }

    @Override
    protected void initViews() {
        // The coordinates are strings in the "USER_INFO" preferences, and the fixed fallback
        // strings are used when a key is missing.
        SharedPreferences sharedPreferences= getActivity().getSharedPreferences("USER_INFO",Context.MODE_PRIVATE);
        // getArguments must not be null. A missing ARG_ORDER value still works, because equals is
        // always called on TYPE_ONE.
        orderType = getArguments().getString(ARG_ORDER);
        param = new HotelListParam();
        param.latitude = sharedPreferences.getString("user_info_lat", "38.465839");
        param.longitude=sharedPreferences.getString("user_info_lng", "115.057407");
        // Needs a logged-in user, since getUser's result is dereferenced here.
        param.setUserId(ChatApplication.getInstance().getUser().getUserId());
        // The callback field initializer runs when the fragment is constructed, so callback is
        // already non-null here.
        presenter = new HotelPresenter(this, callback);

        swipeRefreshLayout = (XSwipeRefreshLayout) findView(R.id.swipe_refresh_layout);
        recyclerView= (XRecyclerView)findView(R.id.xrecycler_view);
        adapter = new HotelListAdapter(getContext(), null);

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SpaceItemDecoration(
                (int) getResources().getDimension(R.dimen.list_view_item_sapce)
        ));
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle extras = new Bundle();
                // The hotel id is passed to the detail screen under the key "ID".
                extras.putString("ID",adapter.getItem(position).getHotelId());
                ActivityNavigator.startActivity(getContext(), HotelDetailActivity.class, extras);
            }
        });
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // The page is advanced only for the request and set back after it; it advances
                // when the page arrives, because the callbacks compare param.current with the
                // total page count.
                param.current++;
                // Uses the same switch as loadData, so further pages come from the same kind of
                // request as page 1.
                if(TYPE_ONE.equals(orderType)){
                    presenter.listHotelOrders(param, true);
                }else{
                    presenter.listHotelRooms(param, true);
                }
                param.current--;
            }
        });
    }
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // The first load runs when the fragment becomes visible, without the loading indicator.
        loadData(false);
    }

    @Override
    protected void loadData(boolean showLoading) {
        // Reset so onHotelListLoaded compares page 1 with the page count, and later load-more
        // requests go on from page 2.
        param.current = 1;
        if(TYPE_ONE.equals(orderType)){
            presenter.listHotelOrders(param, showLoading);
        }else{
            presenter.listHotelRooms(param, showLoading);
        }
    }

    api.listener.HotelCallback callback = new HotelCallback() {
        @Override
        public void onHotelListLoaded(ResponseEntity<PageEntity<HotelEntity>> entity) {
            // Replaces the whole list, dropping any pages appended earlier.
            adapter.setItems(entity.getResult().getRecords());
            // For example, with 1 page in total and current at 1 this shows the no-more footer;
            // with 3 pages it shows the normal footer.
            if(param.current>=entity.getResult().getPages()){
                recyclerView.showNoMoreFooter();
            }else{
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onHotelMoreLoaded(ResponseEntity<PageEntity<HotelEntity>> entity) {
            // For example, current 1 becomes 2 when page 2 arrives; with 2 pages in total this
            // shows the toast and the no-more footer.
            param.current++;
            adapter.getItems().addAll(entity.getResult().getRecords());
            adapter.notifyDataSetChanged();

            if(param.current>=entity.getResult().getPages()){
                ToastUtil.showToast("没有更多了");
                recyclerView.showNoMoreFooter();
            }else{
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onRequestStart() {
            // Stops the pull-to-refresh spinner as soon as any request starts, because the list
            // callbacks never touch it.
            swipeRefreshLayout.setRefreshing(false);
        }
    };

}
