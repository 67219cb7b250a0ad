/*
 * Shows a paged list of rental listings that drop-down tabs filter. Each tab's click handler
 * writes one or two filter fields, closes the menu and calls setRefreshing. setRefreshing resets
 * pageIndex to 1 and passes every filter field to presenter.searchHouses, and scrolling to the end
 * asks for pageIndex + 1 with the same filters. The presenter answers through the listener field:
 * onRentHouseListLoaded replaces the adapter's items, and onRentHouseMoreLoaded appends them and
 * advances pageIndex. The activity is registered with EventBus from onCreate to onDestroy, so an
 * added listing triggers a reload.
 */
package com.aw.citycommunity.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.RentHouseEntity;
import com.aw.citycommunity.ui.activity.base.RefreshActivity;
import com.aw.citycommunity.util.BizUtils;
import com.aw.citycommunity.widget.DropDownMenu;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.view.SpaceItemDecoration;
import com.zenriren.view.XRecyclerView;
import com.zenriren.view.XSwipeRefreshLayout;

import app.adapter.DropDownAdapter;
import app.adapter.MyPublishRentHouseAdapter;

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

/**
 * 出租房
 */

public class RentActivity extends RefreshActivity {
    /**
     * Loaded from R.array.rent_headers. Indices 0 to 3 are the captions a tab gets back when its
     * first row is chosen, and their order must match the order in which initView adds views to
     * tabViews.
     */
    private String[] tabHeaders;

    private DropDownMenu dropDownMenu;
    private MyPublishRentHouseAdapter houseAdapter;
    private HouseApi presenter;
    private View contentView;
    private XSwipeRefreshLayout swipeRefreshLayout;
    private XRecyclerView recyclerView;

    /**
     * The init...Tab methods fill this in call order, and dropDownMenu.setup pairs it with
     * tabHeaders, so the Nth view added sits under the Nth header.
     */
    private List<View> tabViews = new ArrayList<>();
    /**
     * The last page shown. setRefreshing sets it to 1 and onRentHouseMoreLoaded raises it by one;
     * onLoadMore only reads it.
     */
    private int pageIndex = 1;
    /**
     * These filter values go with every search. Each starts as null, and choosing a tab's first
     * row sets that tab's fields back to null.
     */
    private String minPrice;
    private String maxPrice;
    private String buildingType;
    private String doorModel;
    private String minArea;
    private String maxArea;
    private String decorate;
    private String lessee;
    /**
     * Price bounds indexed by the price tab's row. Row 0 gives null for both, row 2 gives "500" to
     * "1000", and row 4 gives "2000" with a null upper bound. Each array has five entries (rows 0
     * to 4), and RentPurchaseActivity reads the same arrays.
     */
    public static String[] priceMinValues = {null,"0","500","1000","2000"};
    public static String[] priceMaxValues = {null,"500","1000","2000",null};

    /**
     * Order matters here. initView creates presenter and contentView, so it must run before
     * setRefreshing, which calls the presenter, and before getVaryTargetView is asked for
     * contentView. The first load passes false for showProgress.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_rent,"出租房");
        EventBus.getDefault().register(this);
        applyTransitionAnim();
        initView();
        initVaryViewHelper();
        setRefreshing(false);
    }

    /**
     * Unregistering here ends the addEvent subscription along with the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 发布菜单
     */
    private void applyTransitionAnim() {
        // Adds the publish menu. A click opens PublishRentHouseActivity only when
        // BizUtils.isLoggedIn returns true, and it returns true either way, so the click counts as
        // handled.
        inflateToolbarMenu(R.menu.publish);
        setMenuItemClickListener(new MenuItemClickListener() {
            @Override
            protected boolean onItemClicked(MenuItem item) {
                if (BizUtils.isLoggedIn(RentActivity.this))
                    ActivityNavigator.startActivity(getContext(), PublishRentHouseActivity.class);
                return true;
            }
        });
    }

    /**
     * The list lives in contentView, a layout inflated with no parent that dropDownMenu.setup
     * later places under the tabs, so its views are found through contentView rather than the
     * activity. listener is a field initializer, so it is already set when the presenter is built
     * here.
     */
    private void initView() {
        tabHeaders = getResources().getStringArray(R.array.rent_headers);
        dropDownMenu = (DropDownMenu) findViewById(R.id.dropDownMenu);
        contentView = getLayoutInflater().inflate(R.layout.activity_second_content, null);
        presenter = new HousePresenterImpl(this, listener);
        swipeRefreshLayout = (XSwipeRefreshLayout) contentView.findViewById(R.id.swipe_refresh_layout);
        recyclerView = (XRecyclerView) contentView.findViewById(R.id.xrecycler_view);
        houseAdapter = new MyPublishRentHouseAdapter(this,null);

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // Pull-to-refresh goes through the swipe layout to this activity, and the recycler view's
        // own onRefresh below is left empty.
        swipeRefreshLayout.setOnRefreshListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SpaceItemDecoration(
                (int) getResources().getDimension(R.dimen.list_view_item_sapce)));
        recyclerView.setAdapter(houseAdapter);
        // A click passes the listing's id under "id", the same key RentHouseDetailActivity reads
        // as EXTRA_ID.
        houseAdapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("id", ((RentHouseEntity) houseAdapter.getItem(position)).getRentHouseId());
                ActivityNavigator.startActivity(getContext(), RentHouseDetailActivity.class, bundle);
            }
        });
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Raised only when the page arrives, so onRentHouseMoreLoaded compares the page
                // just loaded with the total page count.
                presenter.searchHouses(pageIndex + 1, null, lessee, maxPrice, minPrice,
                        buildingType, doorModel, decorate, maxArea, minArea, true);
            }
        });
        // These calls fix the tab order (building type, price, area, door model), which matches
        // header indices 0 to 3.
        initBuildingTypeTab();
        initPriceTab();
        initAreaTab();
        initDoorModelTab();
        dropDownMenu.setup(Arrays.asList(tabHeaders), tabViews, contentView);
    }

    @Override
    protected View getVaryTargetView() {
        return contentView;
    }

    /**
     * Every tab change and addEvent ends here. pageIndex returns to 1 before the request, so later
     * load-mores count up from the first page and use the current filters.
     */
    @Override
    protected void setRefreshing(boolean showProgress) {
        pageIndex = 1;
        presenter.searchHouses(pageIndex, null, lessee, maxPrice, minPrice,
                buildingType, doorModel, decorate, maxArea, minArea, showProgress);
    }

    /**
     * Fires for an event with this tag that carries a RentHouseEntity. It reloads page 1 rather
     * than inserting the entity into the list.
     */
    @Subscriber(tag = "HousePresenterImpl_rentHouseAdd")
    public void addEvent(RentHouseEntity rentHouseEntity) {
        setRefreshing(false);
    }

    //////////////////////////////////// tabs /////////////////////////////////
    private void initBuildingTypeTab() {
        // Row 0 restores the header caption and clears buildingType. Later rows map to
        // HouseApi.OPTIONS_55 shifted by one, so row 3 sends OPTIONS_55[2].
        ListView jzlxListView = new ListView(getContext());
        jzlxListView.setDividerHeight(0);
        final DropDownAdapter adapter = new DropDownAdapter(getContext(),
                Arrays.asList(getResources().getStringArray(R.array.building_type_conditions)));
        jzlxListView.setAdapter(adapter);
        jzlxListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectedPosition(position);
                dropDownMenu.setTabText(position == 0 ? tabHeaders[0] : (String) adapter.getItem(position));
                dropDownMenu.closeMenu();
                buildingType = (position == 0) ? null : HouseApi.OPTIONS_55[position - 1];
                setRefreshing(false);
            }
        });
        tabViews.add(jzlxListView);
    }

    private void initPriceTab() {
        // Both bounds come from the same row in priceMinValues and priceMaxValues, so row 1 sends
        // min "0" and max "500".
        ListView hzjgListView = new ListView(getContext());
        hzjgListView.setDividerHeight(0);
        final DropDownAdapter adapter = new DropDownAdapter(getContext(),
                Arrays.asList(getResources().getStringArray(R.array.pay_rent_conditions)));
        hzjgListView.setAdapter(adapter);
        hzjgListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectedPosition(position);
                dropDownMenu.setTabText(position == 0 ? tabHeaders[1] : (String) adapter.getItem(position));
                dropDownMenu.closeMenu();
                minPrice = priceMinValues[position];
                maxPrice = priceMaxValues[position];
                setRefreshing(false);
            }
        });
        tabViews.add(hzjgListView);
    }

    private void initAreaTab() {
        // Both area bounds come from SecondActivity.areaMinValues and areaMaxValues, indexed by
        // the row including row 0, so there is no one-row shift here.
        ListView ldfjListView = new ListView(getContext());
        ldfjListView.setDividerHeight(0);
        final DropDownAdapter adapter = new DropDownAdapter(getContext(),
                Arrays.asList(getResources().getStringArray(R.array.area_conditions)));
        ldfjListView.setAdapter(adapter);
        ldfjListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectedPosition(position);
                dropDownMenu.setTabText(position == 0 ? tabHeaders[2] : (String) adapter.getItem(position));
                dropDownMenu.closeMenu();
                minArea = SecondActivity.areaMinValues[position];
                maxArea = SecondActivity.areaMaxValues[position];
                setRefreshing(false);
            }
        });
        tabViews.add(ldfjListView);
    }

    private void initDoorModelTab() {
        // Sends the row number itself as text, so row 2 sends "2", while row 0 clears doorModel.
        ListView mjsListView = new ListView(getContext());
        mjsListView.setDividerHeight(0);
        final DropDownAdapter adapter = new DropDownAdapter(getContext(),
                Arrays.asList(getResources().getStringArray(R.array.door_model_conditions)));
        mjsListView.setAdapter(adapter);
        mjsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectedPosition(position);
                dropDownMenu.setTabText(position == 0 ? tabHeaders[3] : (String) adapter.getItem(position));
                dropDownMenu.closeMenu();
                doorModel = (position == 0) ? null : String.valueOf(position);
                setRefreshing(false);
            }
        });
        tabViews.add(mjsListView);
    }

    private void initDecorateTab() {
        // Maps rows to HouseApi.OPTIONS_58 with the same one-row shift, so row 1 sends
        // OPTIONS_58[0]. Like the other tab builders it appends to tabViews, so the point where it
        // is called decides which header it sits under.
        ListView areaListView = new ListView(getContext());
        areaListView.setDividerHeight(0);
        final DropDownAdapter adapter = new DropDownAdapter(getContext(),
                Arrays.asList(getResources().getStringArray(R.array.decorate_conditions)));
        areaListView.setAdapter(adapter);
        areaListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectedPosition(position);
                dropDownMenu.setTabText(position == 0 ? tabHeaders[3] : (String) adapter.getItem(position));
                dropDownMenu.closeMenu();
                decorate = (position == 0) ? null : HouseApi.OPTIONS_58[position - 1];
                setRefreshing(false);
            }
        });
        tabViews.add(areaListView);
    }

    private void initLesseeTab() {
        // Maps rows to HouseApi.OPTIONS_57 shifted by one and writes lessee. Row 0 restores
        // tabHeaders[4], so this tab expects a fifth header.
        ListView ldflfsListView = new ListView(getContext());
        ldflfsListView.setDividerHeight(0);
        final DropDownAdapter adapter = new DropDownAdapter(getContext(),
                Arrays.asList(getResources().getStringArray(R.array.lessee)));
        ldflfsListView.setAdapter(adapter);
        ldflfsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectedPosition(position);
                dropDownMenu.setTabText(position == 0 ? tabHeaders[4] : (String) adapter.getItem(position));
                dropDownMenu.closeMenu();
                lessee = (position == 0) ? null : HouseApi.OPTIONS_57[position - 1];
                setRefreshing(false);
            }
        });
        tabViews.add(ldflfsListView);
    }
    //////////////////////////////////// tabs /////////////////////////////////

    api.listener.HouseCallback listener = new HouseCallback() {

        // At the start of each request the pull-to-refresh spinner is turned off.
        @Override
        public void onRequestStart() {
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onRentHouseListLoaded(ResponseEntity<PageEntity<RentHouseEntity>> responseEntity) {
            // The first page replaces the whole item list, dropping any pages appended earlier.
            houseAdapter.setItems(responseEntity.getResult().getRecords());
            // Once pageIndex reaches the total page count (e.g. page 3 of 3), showNoMoreFooter is
            // used. Otherwise showNormalFooter is used.
            if (pageIndex >= responseEntity.getResult().getPages()) {
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onRentHouseMoreLoaded(ResponseEntity<PageEntity<RentHouseEntity>> responseEntity) {
            // pageIndex rises only once the page has arrived. A request that never reaches this
            // method leaves pageIndex unchanged, so the next scroll asks for the same page again.
            pageIndex++;
            // Appends to the adapter's own list in place, so notifyDataSetChanged is needed to
            // redraw it.
            houseAdapter.getItems().addAll(responseEntity.getResult().getRecords());
            houseAdapter.notifyDataSetChanged();
            if (pageIndex >= responseEntity.getResult().getPages()) {
                ToastUtil.showToast("没有更多了");
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }
    };
}
