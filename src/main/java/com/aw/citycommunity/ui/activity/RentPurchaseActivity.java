/*
 * Lists rent-wanted or buy-wanted posts, chosen by the "type" extra. "2" gives the 求购房 title and
 * the second_price_conditions tab; any other value gives 求租房 and the pay_rent_conditions tab. All
 * filters and the page number live in listParam: tab clicks edit it, and setRefreshing and
 * onLoadMore pass it to presenter.listRentPurchases. Results come back through listener, where the
 * first page replaces the adapter items and later pages are appended. EventBus delivers added
 * posts from onCreate to onDestroy, and only posts of the same type cause a reload.
 */
package com.aw.citycommunity.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.RentPurchaseEntity;
import com.aw.citycommunity.entity.param.RentPurchaseListParam;
import com.aw.citycommunity.ui.activity.base.RefreshActivity;
import com.aw.citycommunity.util.BizUtils;
import com.aw.citycommunity.widget.DropDownMenu;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.view.SpaceItemDecoration;
import com.zenriren.view.XRecyclerView;
import com.zenriren.view.XSwipeRefreshLayout;

import app.adapter.DropDownAdapter;
import app.adapter.MyRentPurchaseAdapter;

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
 * 求租房、求购房列表，按 type 区分
 */

public class RentPurchaseActivity extends RefreshActivity {
    public static final String EXTRA_TYPE ="type";
    /**
     * Holds the type and every filter. Its current field is the page number, which setRefreshing
     * sets to 1 and onRentPurchaseMoreLoaded raises.
     */
    private RentPurchaseListParam listParam;

    /**
     * Loaded from R.array.second_headers. Index 1 is the price header whichever price tab is
     * built.
     */
    private String[] tabHeaders;

    private DropDownMenu dropDownMenu;
    private MyRentPurchaseAdapter purchaseAdapter;
    private HouseApi presenter;
    private View contentView;
    private XSwipeRefreshLayout swipeRefreshLayout;
    private XRecyclerView recyclerView;

    private List<View> tabViews = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_rent_purchase);
        EventBus.getDefault().register(this);
        listParam=new RentPurchaseListParam();
        listParam.type = getIntent().getStringExtra(EXTRA_TYPE);
        applyTransitionAnim();
        initView();
        initVaryViewHelper();
        setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        // Unregistering here ends the addEvent subscription along with the activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 发布菜单
     */
    private void applyTransitionAnim() {
        // The publish screen gets this activity's extras unchanged, so it receives the same
        // "type". It opens only when BizUtils.isLoggedIn returns true, and the click is reported
        // as handled either way.
        inflateToolbarMenu(R.menu.publish);
        setMenuItemClickListener(new MenuItemClickListener() {
            @Override
            protected boolean onItemClicked(MenuItem item) {
                if (BizUtils.isLoggedIn(RentPurchaseActivity.this))
                    ActivityNavigator.startActivity(getContext(),RentPurchasePublishActivity.class,getIntent().getExtras());
                return true;
            }
        });
    }

    private void initView() {
        // contentView is inflated with no parent and placed later by dropDownMenu.setup, so its
        // views are found through contentView. The adapter is given the recycler view as well as
        // the context.
        tabHeaders = getResources().getStringArray(R.array.second_headers);
        dropDownMenu = (DropDownMenu) findViewById(R.id.dropDownMenu);
        contentView = getLayoutInflater().inflate(R.layout.activity_second_content, null);
        presenter = new HousePresenterImpl(this, listener);
        swipeRefreshLayout = (XSwipeRefreshLayout) contentView.findViewById(R.id.swipe_refresh_layout);
        recyclerView = (XRecyclerView) contentView.findViewById(R.id.xrecycler_view);
        purchaseAdapter = new MyRentPurchaseAdapter(getContext(),null,recyclerView);

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // Pull-to-refresh goes through the swipe layout to this activity; the recycler view's own
        // onRefresh is empty.
        swipeRefreshLayout.setOnRefreshListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SpaceItemDecoration(
                (int)getResources().getDimension(R.dimen.list_view_item_sapce) ));
        recyclerView.setAdapter(purchaseAdapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Raised for the request and lowered after it; onRentPurchaseMoreLoaded raises it
                // when the page arrives and compares the page just loaded with the total.
                listParam.current++;
                presenter.listRentPurchases(listParam,true);
                // The decrement straight after the call relies on listRentPurchases having read
                // current before it returns.
                listParam.current--;
            }
        });
        // Tabs are added in header order (building type, price, area, door model), and exactly one
        // price tab is built, which keeps the price view at index 1.
        initBuildingTypeTab();
        // Only the exact string "2" picks the buy variant. A missing extra is null, and
        // "2".equals(null) is false, so it gets the rent variant.
        if ("2".equals(listParam.type)) {
            initSecondPriceTab();
            setTitle("求购房");
        } else {
            initPayRentPriceTab();
            setTitle("求租房");
        }
        initAreaTab();
        initDoorModelTab();
        dropDownMenu.setup(Arrays.asList(tabHeaders), tabViews, contentView);
    }

    @Override
    protected View getVaryTargetView() {
        return contentView;
    }

    @Override
    protected void setRefreshing(boolean showProgress) {
        listParam.current=1;
        presenter.listRentPurchases(listParam,showProgress);
    }

    /**
     * Reloads only when the added post's type equals listParam.type, so a post of the other kind
     * leaves this list alone.
     */
    @Subscriber(tag = "HousePresenterImpl_rentPurchaseHouseAdd")
    public void addEvent(RentPurchaseEntity entity) {
        if (entity.getType().equals(listParam.type))
            setRefreshing(false);
    }

    //////////////////////////////////// tabs /////////////////////////////////
    private void initBuildingTypeTab() {
        // Row 0 clears the building type, and row n sends HouseApi.OPTIONS_55[n - 1], so row 2
        // sends OPTIONS_55[1].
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
                listParam.setBuildingType((position == 0) ? null : HouseApi.OPTIONS_55[position - 1]);
                setRefreshing(false);
            }
        });
        tabViews.add(jzlxListView);
    }

    private void initSecondPriceTab() {
        // Both price bounds come from SecondActivity's price arrays at the same row index, with no
        // one-row shift.
        ListView tabListView = new ListView(getContext());
        tabListView.setDividerHeight(0);
        final DropDownAdapter adapter = new DropDownAdapter(getContext(),
                Arrays.asList(getResources().getStringArray(R.array.second_price_conditions)));
        tabListView.setAdapter(adapter);
        tabListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectedPosition(position);
                dropDownMenu.setTabText(position == 0 ? tabHeaders[1] : (String) adapter.getItem(position));
                dropDownMenu.closeMenu();
                listParam.minPrice = SecondActivity.priceMinValues[position];
                listParam.maxPrice = SecondActivity.priceMaxValues[position];
                setRefreshing(false);
            }
        });
        tabViews.add(tabListView);
    }

    private void initPayRentPriceTab() {
        // Reuses RentActivity.priceMinValues and priceMaxValues, so row 3 sends min "1000" and max
        // "2000", and row 0 clears both.
        ListView tabListView = new ListView(getContext());
        tabListView.setDividerHeight(0);
        final DropDownAdapter adapter = new DropDownAdapter(getContext(),
                Arrays.asList(getResources().getStringArray(R.array.pay_rent_conditions)));
        tabListView.setAdapter(adapter);
        tabListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectedPosition(position);
                dropDownMenu.setTabText(position == 0 ? tabHeaders[1] : (String) adapter.getItem(position));
                dropDownMenu.closeMenu();
                listParam.minPrice = RentActivity.priceMinValues[position];
                listParam.maxPrice = RentActivity.priceMaxValues[position];
                setRefreshing(false);
            }
        });
        tabViews.add(tabListView);
    }

    private void initAreaTab() {
        // Both area bounds come from SecondActivity.areaMinValues and areaMaxValues at the row
        // index, as in RentActivity.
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
                listParam.minArea = SecondActivity.areaMinValues[position];
                listParam.maxArea = SecondActivity.areaMaxValues[position];
                setRefreshing(false);
            }
        });
        tabViews.add(ldfjListView);
    }

    private void initDoorModelTab() {
        // The door model filter goes into listParam.room as the row number in text, so row 1 sends
        // "1" and row 0 sends null.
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
                listParam.room = (position == 0) ? null : String.valueOf(position);
                setRefreshing(false);
            }
        });
        tabViews.add(mjsListView);
    }
    //////////////////////////////////// tabs /////////////////////////////////

    api.listener.HouseCallback listener = new HouseCallback() {
        // At the start of each request the pull-to-refresh spinner is turned off.
        @Override
        public void onRequestStart() {
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onRentPurchaseListLoaded(ResponseEntity<PageEntity<RentPurchaseEntity>> responseEntity) {
            // The first page replaces the whole item list, dropping any pages appended earlier.
            purchaseAdapter.setItems(responseEntity.getResult().getRecords());
            // Once current reaches the total page count (e.g. page 3 of 3), showNoMoreFooter is
            // used. Otherwise showNormalFooter is used.
            if (listParam.current >= responseEntity.getResult().getPages()) {
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onRentPurchaseMoreLoaded(ResponseEntity<PageEntity<RentPurchaseEntity>> responseEntity) {
            // current rises only once the page has arrived. A request that never reaches this
            // method leaves it unchanged, so the next scroll asks for the same page again.
            listParam.current++;
            // Appends to the adapter's own list in place, so notifyDataSetChanged is needed to
            // redraw it.
            purchaseAdapter.getItems().addAll(responseEntity.getResult().getRecords());
            purchaseAdapter.notifyDataSetChanged();
            if (listParam.current >= responseEntity.getResult().getPages()) {
                ToastUtil.showToast("没有更多了");
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }
    };
}
