/*
 * Lists houses for sale in a paged, pull-to-refresh list, filtered through a drop-down menu by
 * building type, price, area and rooms. onCreate registers with EventBus and creates listParam. It
 * then sets up a publish toolbar item, builds the list and the filter menus, and loads page 1.
 * Each filter menu writes its choice into listParam and calls setRefreshing, so listParam is the
 * one query state shared by the menus, refresh, load-more and the callback. The presenter answers
 * through callback, which replaces or appends items and picks the footer by comparing
 * listParam.current with the page count.
 */
package com.aw.citycommunity.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.SecondHouseEntity;
import com.aw.citycommunity.entity.param.SecondHouseListParam;
import com.aw.citycommunity.ui.activity.base.RefreshActivity;
import com.aw.citycommunity.util.BizUtils;
import com.aw.citycommunity.widget.DropDownMenu;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.view.SpaceItemDecoration;
import com.zenriren.view.XRecyclerView;
import com.zenriren.view.XSwipeRefreshLayout;

import app.adapter.DropDownAdapter;
import app.adapter.SecondHouseAdapter;

import api.callback.HouseCallback;


import app.presenter.HouseApi;

import app.presenter2.HousePresenterImpl;

import listener.MenuItemClickListener;

import app.util.ActivityNavigator;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SecondActivity extends RefreshActivity {
    private String[] headers;
    private DropDownMenu dropDownMenu;
    private List<View> popupViews = new ArrayList<>();

    private View contentView;
    private XSwipeRefreshLayout refreshLayout;
    private XRecyclerView recyclerView;
    private SecondHouseAdapter adapter;
    private SecondHouseListParam listParam;
    private HouseApi presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_common_drop_down_menu, "出售房");
        // Registered so addEvent receives posts. onDestroy unregisters it so the bus keeps no
        // reference to a destroyed activity.
        EventBus.getDefault().register(this);

        // Created before initViews because the filter and load-more listeners write into it.
        listParam = new SecondHouseListParam();

        applyTransitionAnim();
        initViews();
        initVaryViewHelper();
        setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void applyTransitionAnim() {
        inflateToolbarMenu(R.menu.publish);
        setMenuItemClickListener(new MenuItemClickListener() {
            @Override
            protected boolean onSafeMenuItemClick(MenuItem menuItem) {
                // The publish screen opens only when the user is signed in; the click counts as
                // handled either way.
                if (BizUtils.isLoggedIn(SecondActivity.this)) {
                    ActivityNavigator.startActivity(getContext(), PublishSecondHouseActivity.class);
                }
                return true;
            }
        });
    }

    private void initViews() {
        headers = getResources().getStringArray(R.array.second_headers);
        dropDownMenu = (DropDownMenu) findViewById(R.id.dropDownMenu);
        // The list sits in a separately inflated view that is handed to dropDownMenu.setup as its
        // content. Its children are therefore looked up on contentView, not on the activity.
        contentView = getLayoutInflater().inflate(R.layout.activity_second_content, null);
        presenter = new HousePresenterImpl(this, callback);
        refreshLayout = (XSwipeRefreshLayout) contentView.findViewById(R.id.swipe_refresh_layout);
        recyclerView = (XRecyclerView) contentView.findViewById(R.id.xrecycler_view);
        adapter = new SecondHouseAdapter(this, null);

        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SpaceItemDecoration((int) getResources().getDimension(R.dimen.list_view_item_sapce)));
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The detail screen receives the house id under the key id.
                bundle.putString("id", adapter.getItem(position).getSecondhouseId());
                ActivityNavigator.startActivity(getContext(), SecondHouseDetailActivity.class, bundle);
            }
        });
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Incremented for the request and set back after it; it is incremented when the
                // page arrives, so the callbacks compare the page just loaded with the page count.
                listParam.current ++;
                presenter.listSecondHouses(listParam, true);
                listParam.current --;
            }
        });

        // Order matters. Each init appends one popup view to popupViews and uses the matching
        // header for its reset text: building type uses headers[0], price [1], area [2] and rooms
        // [3].
        initBuildingTypeMenu();
        initPriceMenu();
        initAreaMenu();
        initRoomMenu();

        dropDownMenu.setup(Arrays.asList(headers), popupViews, contentView);
    }

    @Override
    protected View getVaryTargetView() {
        return contentView;
    }

    /**
     * A post under this tag reloads page 1 with the current filters. The entity itself is not
     * used.
     */
    @Subscriber(tag = "HousePresenterImpl_secondHouseAdd")
    public void addEvent(SecondHouseEntity entity) {
        setRefreshing(false);
    }

    @Override
    protected void setRefreshing(boolean pullToRefresh) {
        // Every filter change and refresh restarts at page 1, so the callback's footer check
        // compares page 1 with the page count.
        listParam.current = 1;
        presenter.listSecondHouses(listParam, pullToRefresh);
    }

    private void initBuildingTypeMenu() {
        final ListView view = new ListView(getContext());
        view.setDividerHeight(0);
        final DropDownAdapter dropDownAdapter = new DropDownAdapter(getContext(), Arrays.asList(getResources().getStringArray(R.array.building_type_conditions)));
        view.setAdapter(dropDownAdapter);
        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dropDownAdapter.setSelectedPosition(position);
                // Row 0 means no filter: the tab goes back to its header and the filter is set to
                // null.
                dropDownMenu.setTabText(position == 0 ? headers[0] : (String) dropDownAdapter.getItem(position));
                dropDownMenu.closeMenu();
                // Rows from 1 on map to HouseApi.OPTIONS_55 shifted by one. For example, row 2
                // sends OPTIONS_55[1].
                listParam.buildingType = position == 0 ? null : HouseApi.OPTIONS_55[position - 1];
                setRefreshing(false);
            }
        });

        popupViews.add(view);
    }

    /**
     * Both arrays are indexed by the price menu row, and null means no bound. Row 0 clears both
     * bounds, row 1 gives 0 to 3000, and row 6 sets only a minimum of 10000. The arrays need at
     * least as many entries as the menu has rows.
     */
    public static String[] priceMinValues = new String[] { null, "0", "3000", "4000", "5000", "7000", "10000"};
    public static String[] priceMaxValues = new String[] { null, "3000", "4000", "5000", "7000", "10000", null};

    private void initPriceMenu() {
        final ListView view = new ListView(getContext());
        view.setDividerHeight(0);
        final DropDownAdapter dropDownAdapter = new DropDownAdapter(getContext(), Arrays.asList(getResources().getStringArray(R.array.second_price_conditions)));
        view.setAdapter(dropDownAdapter);
        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dropDownAdapter.setSelectedPosition(position);
                dropDownMenu.setTabText(position == 0 ? headers[1] : (String) dropDownAdapter.getItem(position));
                dropDownMenu.closeMenu();
                // For example, row 3 sends a minimum of 4000 and a maximum of 5000.
                listParam.minPrice = priceMinValues[position];
                listParam.maxPrice = priceMaxValues[position];
                setRefreshing(false);
            }
        });

        popupViews.add(view);
    }

    /**
     * Area uses the same scheme. Row 0 means no bound, row 2 gives 100 to 150, and row 4 sets only
     * a minimum of 200.
     */
    public static String[] areaMinValues = new String[] { null, "0", "100", "150", "200"};
    public static String[] areaMaxValues = new String[] { null, "100", "150", "200", null};

    private void initAreaMenu() {
        final ListView view = new ListView(getContext());
        view.setDividerHeight(0);
        final DropDownAdapter dropDownAdapter = new DropDownAdapter(getContext(), Arrays.asList(getResources().getStringArray(R.array.area_conditions)));
        view.setAdapter(dropDownAdapter);
        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dropDownAdapter.setSelectedPosition(position);
                dropDownMenu.setTabText(position == 0 ? headers[2] : (String) dropDownAdapter.getItem(position));
                dropDownMenu.closeMenu();
                listParam.minArea = areaMinValues[position];
                listParam.maxArea = areaMaxValues[position];
                setRefreshing(false);
            }
        });

        popupViews.add(view);
    }

    private void initRoomMenu() {
        final ListView view = new ListView(getContext());
        view.setDividerHeight(0);
        final DropDownAdapter dropDownAdapter = new DropDownAdapter(getContext(), Arrays.asList(getResources().getStringArray(R.array.door_model_conditions)));
        view.setAdapter(dropDownAdapter);
        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dropDownAdapter.setSelectedPosition(position);
                dropDownMenu.setTabText(position == 0 ? headers[3] : (String) dropDownAdapter.getItem(position));
                dropDownMenu.closeMenu();
                // The row number is sent as the room value, so row 3 sends "3". Row 0 clears it.
                listParam.room = position == 0 ? null : String.valueOf(position);
                setRefreshing(false);
            }
        });

        popupViews.add(view);
    }

    private void initDecorateMenu() {
        final ListView view = new ListView(getContext());
        view.setDividerHeight(0);
        final DropDownAdapter dropDownAdapter = new DropDownAdapter(getContext(), Arrays.asList(getResources().getStringArray(R.array.decorate_conditions)));
        view.setAdapter(dropDownAdapter);
        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dropDownAdapter.setSelectedPosition(position);
                dropDownMenu.setTabText(position == 0 ? headers[4] : (String) dropDownAdapter.getItem(position));
                dropDownMenu.closeMenu();
                listParam.decorate = position == 0 ? null : HouseApi.OPTIONS_58[position - 1];
                setRefreshing(false);
            }
        });

        popupViews.add(view);
    }

    HouseCallback callback = new HouseCallback() {
        @Override
        public void onSecondHouseListLoaded(ResponseEntity<PageEntity<SecondHouseEntity>> entity) {
            // Replaces the items on a first-page load. With 5 pages in total and current at 1, the
            // normal footer shows, so scrolling loads page 2.
            adapter.setItems(entity.getResult().getRecords());
            if (listParam.current >= entity.getResult().getPages()) {
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onSecondHouseMoreLoaded(ResponseEntity<PageEntity<SecondHouseEntity>> entity) {
            // current only advances when a page arrives. onLoadMore sets it back right after the
            // request, so a failed load-more asks for the same page again.
            listParam.current ++;
            adapter.getItems().addAll(entity.getResult().getRecords());
            adapter.notifyDataSetChanged();
            if (listParam.current >= entity.getResult().getPages()) {
                ToastUtil.showToast("没有更多了");
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onRequestStart() {
            // Stops the swipe spinner as soon as a request starts.
            refreshLayout.setRefreshing(false);
        }
    };
}
