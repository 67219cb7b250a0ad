/*
 * Lists hotels with drop-down filters and paging. onCreate builds the query from an intent extra,
 * or from the date dialog's defaults and saved coordinates, binds it to the layout, wires the
 * views, runs a first load and then starts location; the first usable fix overwrites the
 * coordinates and reloads through the handler. Filter picks, the name field's editor action and
 * the retry and empty buttons all reset to page 1 and reload; pull-to-refresh also resets to page
 * 1 but asks with append set. The page number lives in listParam.current and moves forward only
 * when a further page arrives.
 */
package com.aw.citycommunity.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.dialog.HotelDateDialog;
import com.aw.citycommunity.entity.HotelEntity;
import com.aw.citycommunity.entity.param.HotelListParam;
import com.aw.citycommunity.ui.activity.base.BaseAppCompatActivity;
import com.aw.citycommunity.util.baidu.BaiduLocationHelper;
import com.aw.citycommunity.widget.ClearEditText;
import com.aw.citycommunity.widget.DropDownMenu;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.view.SpaceItemDecoration;
import com.zenriren.view.XRecyclerView;
import com.zenriren.view.XSwipeRefreshLayout;

import app.adapter.DropDownAdapter;
import app.adapter.HotelListAdapter;
import listener.SafeClickListener;
import app.databinding.ActivityHotelBinding;
import api.listener.HotelCallback;
import app.presenter.HotelApi;
import app.presenter2.HotelPresenter;
import app.util.ActivityNavigator;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 功能：酒店列表
 */
public class HotelActivity extends BaseAppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    public static final String EXTRA_ENTITY = "entity";
    private Toolbar toolbar;
    private XSwipeRefreshLayout refreshLayout;
    private XRecyclerView recyclerView;
    private HotelListAdapter hotelAdapter;
    /**
     * The shared query: bound to the layout, changed by filters, dates and location, and passed on
     * to the detail screen.
     */
    private HotelListParam listParam;
    private HotelDateDialog dateDialog;
    private ClearEditText hotelNameEdit;
    private DropDownMenu dropDownMenu;
    /**
     * Tab titles from resources; index 0 is the level tab's default label and index 1 the order
     * tab's.
     */
    private String[] headers;
    /**
     * 下拉筛选容器视图
     */
    private View contentView;
    private final String[] distances = new String[]{
            null,//默认选项
            "500",
            "1000",
            "3000",
            "5000",
            "10000"};

    /**
     * 筛选视图
     */
    private List<View> tabViews = new ArrayList<>();
    /**
     * Sends list requests; results come back through pageCallback.
     */
    private HotelApi hotelPresenter;
    /**
     * Taken from the application in requestLocation, so it is null until that runs.
     */
    private BaiduLocationHelper locationService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dateDialog = new HotelDateDialog(getContext());
        // A passed-in query is used as is, keeping its dates, coordinates and filters.
        if (getIntent().getSerializableExtra(EXTRA_ENTITY) != null) {
            listParam = (HotelListParam) getIntent().getSerializableExtra(EXTRA_ENTITY);
        } else {
            SharedPreferences sp = getSharedPreferences("USER_INFO", Context.MODE_PRIVATE);
            listParam = new HotelListParam();
            listParam.setIntoDate(dateDialog.getCheckInDate());
            listParam.setLeaveDate(dateDialog.getCheckOutDate());
            listParam.setDayCount(String.valueOf(dateDialog.getNights()));
            // Coordinates saved under USER_INFO, with fixed fallback strings when none are stored.
            listParam.latitude = sp.getString("user_info_lat", "38.465839");
            listParam.longitude = sp.getString("user_info_lng", "115.057407");
        }
        // Data binding sets the content view, which must happen before applyTransitionAnim looks
        // up views.
        ActivityHotelBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_hotel);
        binding.setHotelListParam(listParam);
        applyTransitionAnim();
        initVaryViewHelper();
        // The first load uses the coordinates on hand; a location fix later triggers a second
        // load.
        loadHotels(false);
        // requestLocation must come before start, because it is what assigns locationService.
        requestLocation();
        locationService.start();
    }

    private void applyTransitionAnim() {
        headers = getResources().getStringArray(R.array.hotel_headers);
        dateDialog = new HotelDateDialog(getContext());
        toolbar = (Toolbar) findViewById(R.id.title_toolbar);
        hotelNameEdit = (ClearEditText) findViewById(R.id.hotel_name_et);
        dropDownMenu = (DropDownMenu) findViewById(R.id.dropDownMenu);
        // Holds the refresh layout and list; it is handed to dropDownMenu as the content under the
        // tabs and is also the vary target.
        contentView = getLayoutInflater().inflate(R.layout.activity_second_content, null);
        hotelPresenter = new HotelPresenter(this, pageCallback);

        refreshLayout = (XSwipeRefreshLayout) contentView.findViewById(R.id.swipe_refresh_layout);
        recyclerView = (XRecyclerView) contentView.findViewById(R.id.xrecycler_view);
        // Starts with no items; onHotelListLoaded fills it.
        hotelAdapter = new HotelListAdapter(getContext(), null);

        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SpaceItemDecoration((int) getResources().getDimension(R.dimen.list_view_item_sapce)));
        recyclerView.setAdapter(hotelAdapter);
        hotelAdapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle params = new Bundle();
                // The detail screen gets the hotel id plus this same query, so the chosen dates
                // carry over.
                params.putString("ID", ((HotelEntity) hotelAdapter.getItem(position)).getHotelId());
                params.putSerializable("entity", listParam);
                ActivityNavigator.start(getContext(), HotelDetailActivity.class, params);
            }
        });
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Paging moves forward only for this request and, once the page arrives, in
                // onHotelMoreLoaded. Every other load resets to page 1.
                listParam.current = listParam.current + 1;
                hotelPresenter.listHotels(listParam, true);
                // Example: with current at 2, page 3 is requested and current drops back to 2
                // right away; if the request fails, paging stays at 2.
                listParam.current = listParam.current - 1;
            }
        });
        hotelNameEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action reloads from page 1 and consumes the event.
                loadHotels(false);
                return true;
            }
        });
        dateDialog.setListener(new HotelDateDialog.OnDateSelectedListener() {
            @Override
            public void onSelected(Date checkInDate, Date checkOutDate, long nights) {
                dateDialog.dismiss();
                // Only the query is updated here; the list reloads on the next load that runs.
                listParam.setIntoDate(checkInDate);
                listParam.setLeaveDate(checkOutDate);
                listParam.setDayCount(String.valueOf(nights));
            }
        });
        toolbar.setNavigationIcon(R.mipmap.btn_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Tab views are added in the same order as headers, so the level tab pairs with headers[0]
        // and the order tab with headers[1].
        createLevelTab();
        createOrderTab();
        dropDownMenu.setup(Arrays.asList(headers), tabViews, contentView);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.date_root: {
                dateDialog.showAtGravity(Gravity.BOTTOM, 0, 0);
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected View getVaryTargetView() {
        return contentView;
    }

    /**
     * Every call resets to page 1, whatever isAppend is.
     */
    protected void loadHotels(boolean isAppend) {
        listParam.current = 1;
        hotelPresenter.listHotels(listParam, isAppend);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads page 1 with append set.
        loadHotels(true);
    }


    HotelCallback pageCallback = new api.callback.HotelCallback() {

        @Override
        public void onHotelListLoaded(ResponseEntity<PageEntity<HotelEntity>> response) {
            // Replaces the list with page 1's records.
            hotelAdapter.setItems(response.getResult().getRecords());
            // When the last page is reached, for example page 3 of 3, the no-more footer replaces
            // the normal one.
            if (listParam.current >= response.getResult().getPages()) {
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onHotelMoreLoaded(ResponseEntity<PageEntity<HotelEntity>> response) {
            // The page number advances only once the next page has arrived. With 3 pages, arriving
            // at page 3 shows the toast and the no-more footer.
            listParam.current = listParam.current + 1;
            hotelAdapter.getItems().addAll(response.getResult().getRecords());
            hotelAdapter.notifyDataSetChanged();
            if (listParam.current >= response.getResult().getPages()) {
                ToastUtil.showToast("没有更多了");
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onRequestStart() {
            // Stops the swipe spinner as soon as any request starts.
            refreshLayout.setRefreshing(false);
        }

    };

    @Override
    public void showLoading(String text) {
        // Overridden to show the error state instead, with a retry that reloads page 1.
        showError(text, new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                loadHotels(false);
            }
        });
    }

    @Override
    public void showCustom() {
        setEmptyListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                loadHotels(false);
            }
        });
    }

    @Override
    protected boolean isTransitionEnabled() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getTransitionMode() {
        // Enables the base class transition with the RIGHT mode.
        return BaseAppCompatActivity.TransitionMode.RIGHT;
    }

    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Any fix except null or a server error is accepted, and its coordinates overwrite the
            // query's as strings.
            if (null != bdLocation && bdLocation.getLocType() != BDLocation.TypeServerError) {
                listParam.latitude = bdLocation.getLatitude() + "";
                listParam.longitude = bdLocation.getLongitude() + "";
                // 停止百度定位
                locationService.unregisterListener(this);
                locationService.stop();
                // Sends message 0 to the handler, which reloads the list on the handler's thread.
                handler.sendEmptyMessage(0);
            }
        }

        public void a(String licenseStats, int errorCode) {

        }
    };
    /**
     * Reloads page 1 for any message, whatever its what value; onDestroy removes pending messages
     * with what 0.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            loadHotels(false);
        }
    };

    @Override
    protected void onDestroy() {
        // Unregistering again is harmless here, since the listener may already have removed itself
        // after a fix.
        locationService.unregisterListener(locationListener);
        locationService.stop();
        handler.removeMessages(0);
        super.onDestroy();
    }

    /**
     * Registers the listener and picks the location option; the start call in onCreate depends on
     * locationService being set here.
     */
    private void requestLocation() {
            locationService = ChatApplication.getInstance().locationService;
        // -----------location config ------------
            locationService.registerListener(locationListener);
        // The "from" extra picks the option: 0 or missing gives the default, 1 the alternate, and
        // any other value leaves the current option unchanged.
        int type = getIntent().getIntExtra("from", 0);
        if (type == 0) {
            locationService.setLocationOption(locationService.getDefaultOption());
        } else if (type == 1) {
            locationService.setLocationOption(locationService.getAlternateOption());
        }

    }

    private void createDistanceTab() {
        final ListView listView = new ListView(getContext());
        listView.setDividerHeight(0);
        final DropDownAdapter adapter = new DropDownAdapter(getContext(), Arrays.asList(this.getResources().getStringArray(R.array.hotel_distance_conditions)));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                adapter.setSelectedPosition(position);
                dropDownMenu.setTabText(position == 0 ? headers[0] : (String) adapter.getItem(position));
                dropDownMenu.closeMenu();
                listParam.distance = distances[position];
                loadHotels(false);
            }
        });
        tabViews.add(listView);
    }

    /**
     * Builds the star-level tab from the star level map's values in that map's iteration order.
     * Position 0 clears the level filter; any other label is mapped back through getStarCode into
     * a one-element list.
     */
    private void createLevelTab() {
        final ListView listView = new ListView(getContext());
        listView.setDividerHeight(0);
        final DropDownAdapter adapter = new DropDownAdapter(getContext(), new ArrayList<String>(HotelListAdapter.getStarLevelMap().values()));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectedPosition(position);
                dropDownMenu.setTabText(position == 0 ? headers[0] : (String) adapter.getItem(position));
                dropDownMenu.closeMenu();
                if (position == 0) {
                    listParam.level = null;
                } else {
                    ArrayList<String> levelList = new ArrayList<>();
                    levelList.add(HotelListAdapter.getStarCode((String) adapter.getItem(position)));
                    listParam.level = levelList;
                }
                loadHotels(false);
            }
        });
        tabViews.add(listView);
    }

    /**
     * Builds the sort tab. Position 0 clears orderType; a later position p uses TYPE_VALUES[p -
     * 1], so position 2 picks TYPE_VALUES[1].
     */
    private void createOrderTab() {
        final ListView listView = new ListView(getContext());
        listView.setDividerHeight(0);
        final DropDownAdapter adapter = new DropDownAdapter(getContext(), Arrays.asList(this.getResources().getStringArray(R.array.hotel_order_type_conditions)));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                adapter.setSelectedPosition(position);
                dropDownMenu.setTabText(position == 0 ? headers[1] : (String) adapter.getItem(position));
                dropDownMenu.closeMenu();
                listParam.orderType = position == 0 ? null : HotelApi.TYPE_VALUES[position - 1];
                loadHotels(false);
            }
        });
        tabViews.add(listView);
    }
}
