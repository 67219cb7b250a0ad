/*
 * Shows the user's collected hotels in a paged list, and the query carries the device position
 * once a location fix arrives. initViews builds the query param and presenters and starts the
 * shared location service. When a usable fix comes in, its coordinates are written into param, the
 * listener removes itself and a handler message triggers loadData. onLazyLoad also loads, so a
 * first page can go out before the fix, and the fix then reloads page one. Page results come back
 * through hotelCallback, and cancelled collects leave the list through a tagged EventBus event;
 * onDestroy stops location and clears pending handler messages.
 */
package app.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.aw.citycommunity.util.baidu.BaiduLocationHelper;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.view.SpaceItemDecoration;
import com.zenriren.view.XRecyclerView;
import com.zenriren.view.XSwipeRefreshLayout;

import org.simple.eventbus.EventBus;

import app.adapter.HotelListAdapter;
import app.base.BaseRefreshFragment;
import api.callback.HotelCallback;
import api.callback.UserCenterCallback;
import com.aw.citycommunity.dialog.ActionMenuDialog;
import com.aw.citycommunity.dialog.GoodsCountItemListener;
import app.presenter.HotelApi;
import app.presenter.UserApi;
import app.presenter2.HotelPresenter;
import app.presenter2.UserPresenterImpl;
import app.util.ActivityNavigator;
import app.util.ToastUtil;

/**
 * 收藏-酒店
 */
public class CollectHotelFragment extends BaseRefreshFragment implements SwipeRefreshLayout.OnRefreshListener {

    private XSwipeRefreshLayout swipeRefreshLayout;
    private XRecyclerView recyclerView;
    private HotelListAdapter adapter;
    /**
     * Shared location service taken from the application in startLocation.
     */
    private BaiduLocationHelper locationHelper;

    private HotelApi presenter;
    private UserApi collectPresenter;

    private ActionMenuDialog menuDialog;
    private int selectedPosition;

    /**
     * Query used for every page request: current is the page number, and latitude and longitude
     * are filled in by the location listener.
     */
    private HotelListParam param;
    /**
     * Any message reloads page one; the location listener sends one after a fix, so loadData runs
     * on this handler's looper, that of the thread that created the fragment.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            loadData(false);
        }
    };
    api.listener.UserCenterCallback callback = new UserCenterCallback() {

    };


    api.listener.HotelCallback hotelCallback = new HotelCallback() {
        @Override
        public void onRequestStart() {
            // Stops the swipe spinner as soon as a request begins.
            swipeRefreshLayout.setRefreshing(false);
        }


        @Override
        public void onHotelListLoaded(ResponseEntity<PageEntity<HotelEntity>> entity) {
            // A first-page result replaces all rows.
            adapter.setItems(entity.getResult().getRecords());
            // Example: current 1 against 1 page shows the no-more footer; against 3 pages the
            // normal footer stays.
            if (param.current >= entity.getResult().getPages()) {
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onHotelMoreLoaded(ResponseEntity<PageEntity<HotelEntity>> entity) {
            // Raised only on success, so a failed load-more leaves current unchanged and the next
            // scroll asks for the same page.
            param.current++;
            adapter.getItems().addAll(entity.getResult().getRecords());
            adapter.notifyDataSetChanged();
            if (param.current >= entity.getResult().getPages()) {
                ToastUtil.showToast("没有更多了");
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribes for the tagged cancel-collect event until onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // True only while a fix is still awaited; once a fix arrives, the listener has already
        // removed itself and stopped the service.
        if (locating) {
            locating = false;
            locationHelper.unregisterListener(locationListener);
            locationHelper.stop();
        }
        // Drops any pending reload message, so loadData cannot run after the fragment is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_collect_hotel, container, false);
    }

    @Override
    protected void initViews() {
        param = new HotelListParam();
        // Assumes a logged-in user; getUserId is called with no null check.
        param.setUserId(ChatApplication.getInstance().getUser().getUserId());
        presenter = new HotelPresenter(this, hotelCallback);
        collectPresenter = new UserPresenterImpl(this, callback);
        menuDialog = new ActionMenuDialog(getContext(), new String[]{"删除"}, null);
        // Location starts before the views are looked up; the fix is delivered later through
        // locationListener and triggers loadData via the handler.
        startLocation();
        swipeRefreshLayout = (XSwipeRefreshLayout) findView(R.id.my_collect_hotel_refresh_layout);
        recyclerView = (XRecyclerView) findView(R.id.my_collect_hotel_recycle_view);

        adapter = new HotelListAdapter(getContext(), null);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SpaceItemDecoration((int) getResources().getDimension(R.dimen.list_view_item_sapce)));
        recyclerView.setAdapter(adapter);

        adapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle extras = new Bundle();
                // The hotel detail receives the hotel id under "ID".
                extras.putString("ID", adapter.getItem(position).getHotelId());
                ActivityNavigator.startActivity(getContext(), HotelDetailActivity.class, extras);
            }
        });

        adapter.setItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Position is kept, not the item; the delete listener looks the row up again by
                // it.
                selectedPosition = position;
                menuDialog.show();
                return true;
            }
        });

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // The page is raised for the request and lowered after it; it is raised when the
                // page arrives, so the callbacks compare the new page.
                param.current++;
                presenter.listHotelRooms(param, true);
                param.current--;
            }
        });
        // With cancelable off, back and outside touches do not dismiss the menu.
        menuDialog.setAnimation(null).setCancelable(false);
        menuDialog.setOnItemClickListener(new GoodsCountItemListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                menuDialog.dismiss();
                // Sends the row's collect value to the user presenter; removal waits for
                // eventCancelCollect.
                collectPresenter.getUser(adapter.getItem(selectedPosition).getCollect());
            }
        });
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Can run before a fix arrives, in which case param carries whatever coordinates it holds
        // at that moment; the fix reloads page one afterwards.
        loadData(false);
    }

    @Override
    protected void loadData(boolean showLoading) {
        // Reset to page 1 so the list callback compares against the first page.
        param.current = 1;
        presenter.listHotelRooms(param, showLoading);
    }

    @org.simple.eventbus.Subscriber(tag = "UserPresenterImpl_cancel_collect")
    public void eventCancelCollect(String collectionId) {
        // Only the first row with a matching collect value is removed; an unknown id changes
        // nothing.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (collectionId.equals(adapter.getItem(i).getCollect())) {
                adapter.removeItem(i);
                break;
            }
        }
    }

    /**
     * Set from startLocation until a fix is handled or the fragment is destroyed; tells onDestroy
     * whether the listener still has to be removed.
     */
    private boolean locating;

    private void startLocation() {

        locating = true;
        // The service belongs to the application, so this fragment only registers and unregisters
        // its own listener on it.
        locationHelper = ChatApplication.getInstance().locationService;
        locationHelper.registerListener(locationListener);
        // Starts the service with its own location option.
        locationHelper.start(locationHelper.getLocationOption());

    }

    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            //接收位置信息
            if (location != null && location.getLocType() != BDLocation.TypeServerError) {

                // Only a non-null fix whose type is not TypeServerError is used; any other result
                // is ignored and the listener stays registered. Coordinates are stored as decimal
                // strings.
                param.latitude = location.getLatitude()+"";
                param.longitude = location.getLongitude()+"";
                // The listener removes itself after the first usable fix, so each startLocation
                // leads to one reload.
                locating = false;
                locationHelper.unregisterListener(locationListener);
                locationHelper.stop();
                // The reload is posted to the handler rather than run inside the location
                // callback.
                handler.sendEmptyMessage(0);
            }
        }

        // Hotspot messages are ignored.
        public void onHotSpotMessage(String s, int i) {
        }
    };
}
