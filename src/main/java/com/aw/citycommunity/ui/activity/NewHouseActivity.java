/*
 * Shows a paged list of new-house listings under a three-tab drop-down filter bar for average
 * price, building type and sale status. onCreate builds the list and the filter views, then
 * setRefreshing asks the presenter for page 1. The presenter answers through callback: a first
 * page replaces the items and a further page is appended to them. The filter fields priceMin,
 * priceMax, buildingType and saleStatus go with every request. page holds the number of the last
 * page shown, and the callbacks compare it with the server's page count to choose the list footer.
 */
package com.aw.citycommunity.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.NewHouseEntity;
import com.aw.citycommunity.ui.activity.base.RefreshActivity;
import com.aw.citycommunity.widget.DropDownMenu;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.view.XRecyclerView;
import com.zenriren.view.XSwipeRefreshLayout;

import app.adapter.DropDownAdapter;
import app.adapter.NewHouseAdapter;


import app.presenter2.HousePresenterImpl;

import api.listener.HouseCallback;

import app.presenter.HouseApi;

import app.util.ActivityNavigator;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 地产 下拉列表
 */
public class NewHouseActivity extends RefreshActivity {

    private DropDownMenu dropDownMenu;

    /**
     * 列表头
     */
    private String[] tabHeaders;

    /**
     * 内容布局
     */
    private View contentView;

    /**
     * 各档均价的下限，null为不限
     */
    private final String[] minPrices = {null, null, "3000", "4500", "5500", "7500", "10000", "15000"};

    /**
     * 各档均价的上限，null为不限
     */
    private final String[] maxPrices = {null, "3000", "4500", "5500", "7500", "10000", "15000", null};

    /**
     * 最大价格
     */
    private String priceMax;

    /**
     * 最小价格
     */
    private String priceMin;

    private NewHouseAdapter adapter;
    private HouseApi presenter;

    private XSwipeRefreshLayout swipeRefreshLayout;
    private XRecyclerView recyclerView;

    /**
     * Filled by the three init*Filter methods in call order, so index 0 is price, 1 is building
     * type and 2 is status. This order must match tabHeaders, because each filter's handler writes
     * tabHeaders[0], [1] or [2] back to its tab when its first row is picked.
     */
    private List<View> filterViews = new ArrayList<>();
    /**
     * Number of the last page loaded. setRefreshing sets it back to 1, and only
     * onNewHouseMoreLoaded raises it, after a further page arrives.
     */
    private int page = 1;

    /**
     * Filter values sent with every request. Each is null while the first row of its list is
     * selected.
     */
    private String buildingType;
    private String saleStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_new_house, "新房");
        applyTransitionAnim();
        initVaryViewHelper();
        // All filter fields are still null here, so page 1 is loaded without filters.
        setRefreshing(false);
    }

    @Override
    protected View getVaryTargetView() {
        // Null until applyTransitionAnim has inflated contentView.
        return contentView;
    }

    private void applyTransitionAnim() {
        tabHeaders = getResources().getStringArray(R.array.new_house_headers);
        dropDownMenu = (DropDownMenu) findViewById(R.id.dropDownMenu);

        // Inflated without a parent. dropDownMenu.setup receives it as the content area, so the
        // swipe layout and recycler are looked up inside it and not in the activity layout.
        contentView = getLayoutInflater().inflate(R.layout.activity_second_content, null);
        // callback is an instance field, so its initializer has already run when onCreate reaches
        // this line, and the presenter receives a non-null listener.
        presenter = new HousePresenterImpl(this, callback);

        swipeRefreshLayout = (XSwipeRefreshLayout) contentView.findViewById(R.id.swipe_refresh_layout);
        recyclerView = (XRecyclerView) contentView.findViewById(R.id.xrecycler_view);

        // Starts with no items; the first onNewHouseListLoaded fills it.
        adapter = new NewHouseAdapter(getContext(), null);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext())); // 指定Recycleview的布局
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Passes the tapped listing's id to the detail screen under
                // NewHouseDetailActivity.EXTRA_ID, the key that screen reads from its intent.
                bundle.putString(NewHouseDetailActivity.EXTRA_ID, ((NewHouseEntity) adapter.getItem(position)).getNewhouseId());
                ActivityNavigator.start(getContext(), NewHouseDetailActivity.class, bundle);
            }
        });
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            // Left empty: pull-to-refresh comes through swipeRefreshLayout, whose listener is this
            // activity.
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Advanced only when the page arrives, so the callbacks compare the page just
                // loaded against the total page count.
                presenter.searchHousesFiltered(page + 1, null, priceMax, priceMin, buildingType, saleStatus, true);
            }
        });

        initPriceFilter();
        initBuildingTypeFilter();
        initStatusFilter();

        //init dropDownMenu
        dropDownMenu.setup(Arrays.asList(tabHeaders), filterViews, contentView);
    }

    @Override
    public void setRefreshing(boolean isRefresh) {
        page = 1;
        // Sends all current filter values. The second argument is null in both requests this class
        // makes.
        presenter.searchHousesFiltered(page, null, priceMax, priceMin, buildingType, saleStatus, isRefresh);
    }

    private void initPriceFilter(){
        final ListView view = new ListView(getContext());
        view.setDividerHeight(0);
        final DropDownAdapter dropDownAdapter = new DropDownAdapter(getContext(), Arrays.asList(getResources().getStringArray(R.array.new_house_average_price_conditions)));
        view.setAdapter(dropDownAdapter);
        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dropDownAdapter.setSelectedPosition(position);
                // Row 0 puts the tab's own header back; any other row shows the chosen text on the
                // tab.
                dropDownMenu.setTabText(position == 0 ? tabHeaders[0] :  (String)dropDownAdapter.getItem(position));
                dropDownMenu.closeMenu();
                // The row position indexes both bounds arrays. For example, row 3 gives priceMin
                // "4500" and priceMax "5500", and row 0 clears both. The price resource list must
                // have at most eight rows, or this throws ArrayIndexOutOfBoundsException.
                priceMin = minPrices[position];
                priceMax = maxPrices[position];
                // Every filter change restarts from page 1 with the new values.
                setRefreshing(false);
            }
        });

        filterViews.add(view);
    }

    private void initBuildingTypeFilter(){
        final ListView view = new ListView(getContext());
        view.setDividerHeight(0);
        final DropDownAdapter dropDownAdapter = new DropDownAdapter(getContext(), Arrays.asList(getResources().getStringArray(R.array.new_house_building_type_conditions)));
        view.setAdapter(dropDownAdapter);
        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dropDownAdapter.setSelectedPosition(position);
                dropDownMenu.setTabText(position == 0 ? tabHeaders[1] : (String)dropDownAdapter.getItem(position));
                dropDownMenu.closeMenu();
                // OPTIONS_55 has no entry for row 0, hence the shift: row 1 maps to OPTIONS_55[0]
                // and row 3 to OPTIONS_55[2].
                buildingType = position == 0 ? null : HouseApi.OPTIONS_55[position-1];
                setRefreshing(false);
            }
        });

        filterViews.add(view);
    }

    private void initStatusFilter(){
        final ListView view = new ListView(getContext());
        view.setDividerHeight(0);
        final DropDownAdapter dropDownAdapter = new DropDownAdapter(getContext(), Arrays.asList(getResources().getStringArray(R.array.new_house_status_conditions)));
        view.setAdapter(dropDownAdapter);
        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dropDownAdapter.setSelectedPosition(position);
                dropDownMenu.setTabText(position == 0 ? tabHeaders[2] : (String)dropDownAdapter.getItem(position));
                dropDownMenu.closeMenu();
                // Same shift as the building-type filter, so row 2 maps to OPTIONS_59[1].
                saleStatus = position == 0 ? null : HouseApi.OPTIONS_59[position-1];
                setRefreshing(false);
            }
        });

        filterViews.add(view);
    }

    HouseCallback callback = new api.callback.HouseCallback() {
        @Override
        public void onNewHouseListLoaded(ResponseEntity<PageEntity<NewHouseEntity>> result) {
            // A first page replaces whatever the list held before.
            adapter.setItems(result.getResult().getRecords());

            // page is 1 here, so a result of one page, or none, shows the no-more footer at once.
            if (page >= result.getResult().getPages()) {
                /**
                 * 如果数量已经达到最大，则设置加载不可见
                 */
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onNewHouseMoreLoaded(ResponseEntity<PageEntity<NewHouseEntity>> result) {
            // Raised before the check. Loading page 3 of 3 sets page to 3 and shows the toast and
            // the no-more footer, while page 2 of 3 keeps the normal footer.
            page++;
            adapter.getItems().addAll(result.getResult().getRecords());
            adapter.notifyDataSetChanged();

            //如果数量已经达到最大，则设置加载不可见
            if (page >= result.getResult().getPages()) {
                ToastUtil.showToast("没有更多了");
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onRequestStart() {
            // Stops the swipe spinner as soon as any request begins.
            swipeRefreshLayout.setRefreshing(false);
        }
    };
}
