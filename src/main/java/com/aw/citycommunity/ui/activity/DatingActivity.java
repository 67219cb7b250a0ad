/*
 * Friend-finding list: a two-tab drop-down menu filters by sex and age, and the chosen filters
 * live in one DatingListParam that every request sends. setRefreshing reloads from page 1 and
 * onLoadMore asks for the next page. The presenter answers through callback, which either replaces
 * the grid's items or appends to them, then picks the footer by comparing the current page with
 * the page count. A filter change, the publish event from EventBus and the first load in onCreate
 * all go through setRefreshing.
 */
package com.aw.citycommunity.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.DatingEntity;
import com.aw.citycommunity.entity.param.DatingListParam;
import com.aw.citycommunity.ui.activity.base.RefreshActivity;
import com.aw.citycommunity.util.AppConfig;
import com.aw.citycommunity.util.BizUtils;
import com.aw.citycommunity.widget.DropDownMenu;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.phone.DensityUtil2;
import com.zenriren.view.XRecyclerView;
import com.zenriren.view.XSwipeRefreshLayout;

import app.adapter.DatingAdapter;
import app.adapter.DropDownAdapter;

import api.callback.DatingCallback;

import listener.MenuItemClickListener;

import ui.decoration.SpacingDecoration;


import app.presenter2.DatingPresenterImpl;

import app.presenter.DatingApi;

import app.util.ActivityNavigator;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class DatingActivity extends RefreshActivity {

    /**
     * Indexed by age menu position, where 0 is the added "不限" row: 0 sets no bounds, 1 gives 18 to
     * 30, 2 gives 30 to 50, and 3 gives 50 with no upper bound; R.array.dating_age must have three
     * entries to match.
     */
    public static String[] MIN_AGE_OPTIONS = new String[]{null, "18", "30", "50"};
    public static String[] MAX_AGE_OPTIONS = new String[]{null, "30", "50", null};

    private DropDownMenu dropDownMenu;
    private String menuHeaders[];
    private List<View> popupViews = new ArrayList<>();

    private View contentView;
    private DatingAdapter adapter;
    private DatingApi presenter;
    private DatingListParam listParam;

    private XSwipeRefreshLayout refreshLayout;
    private XRecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_common_drop_down_menu, "找朋友");
        // Created before initViews and the first setRefreshing, which both read it.
        listParam = new DatingListParam();
        EventBus.getDefault().register(this);
        applyTransitionAnim();
        initViews();
        initVaryViewHelper();
        // The first load must follow initViews, because setRefreshing uses the presenter created
        // there.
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
            protected boolean onMenuItemSelected(MenuItem item) {
                // The publish screen opens only when BizUtils.isLoggedIn returns true for this
                // activity.
                if (BizUtils.isLoggedIn(DatingActivity.this)) {
                    ActivityNavigator.startActivity(getContext(), PublishDatingActivity.class);
                }
                return true;
            }
        });
    }

    private void initViews() {
        menuHeaders = getResources().getStringArray(R.array.dating_headers);
        dropDownMenu = (DropDownMenu) findViewById(R.id.dropDownMenu);
        contentView = getLayoutInflater().inflate(R.layout.activity_dating_content, null);
        presenter = new DatingPresenterImpl(this, callback);
        refreshLayout = (XSwipeRefreshLayout) contentView.findViewById(R.id.swipe_refresh_layout);
        recyclerView = (XRecyclerView) contentView.findViewById(R.id.xrecycler_view);
        // Starts with no items; onDatingListLoaded supplies the list and onDatingMoreLoaded
        // appends to it, so a first page has to arrive before more can be added.
        adapter = new DatingAdapter(this, null);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // A 10dp gap converted to pixels, with the column count of 2 matching the grid's span.
        recyclerView.addItemDecoration(new SpacingDecoration(DensityUtil2.dip2px(getContext(), 10.0F), 2));
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle args = new Bundle();
                args.putString("id", ((DatingEntity) adapter.getItem(i)).getJihuereId());
                ActivityNavigator.startActivity(getContext(), DatingDetailActivity.class, args);
            }
        });
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // The page counter is advanced for the request and set back after it; it advances
                // when the next page arrives.
                listParam.current++;
                presenter.listDatings(listParam, true);
                listParam.current--;
            }
        });

        // The sex menu goes into popupViews first and the age menu second, matching menuHeaders[0]
        // and [1], which are used when each tab's text is reset.
        initSexMenu();
        initAgeMenu();
        dropDownMenu.setup(Arrays.asList(menuHeaders), popupViews, contentView);
    }

    api.listener.DatingCallback callback = new DatingCallback() {

        @Override
        public void onRequestStart() {
            // Hides the swipe refresh indicator at the start of each request.
            refreshLayout.setRefreshing(false);
        }

        @Override
        public void onDatingListLoaded(ResponseEntity<PageEntity<DatingEntity>> responseEntity) {
            adapter.setItems(responseEntity.getResult().getRecords());
            // Footer choice, e.g. on page 1 of 3 the normal footer stays, while on page 3 of 3, or
            // with a page count of 0, the no-more footer is shown.
            if (listParam.current >= responseEntity.getResult().getPages()) {
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onDatingMoreLoaded(ResponseEntity<PageEntity<DatingEntity>> responseEntity) {
            // The page advance is kept only here; e.g. with page 1 shown, a load-more requests
            // page 2, current drops back to 1, and this line sets it to 2.
            listParam.current++;
            adapter.getItems().addAll(responseEntity.getResult().getRecords());
            adapter.notifyDataSetChanged();
            if (listParam.current >= responseEntity.getResult().getPages()) {
                ToastUtil.showToast("没有更多了");
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }

    };

    @Override
    protected View getVaryTargetView() {
        return contentView;
    }

    @Override
    protected void setRefreshing(boolean isClear) {
        // Paging restarts at page 1 with the current filters; isClear is passed to the presenter
        // unchanged.
        listParam.current = 1;
        presenter.listDatings(listParam, isClear);
    }

    private void initSexMenu() {
        ListView listView = new ListView(getContext());
        listView.setDividerHeight(0);
        List<String> items = new ArrayList<>();
        items.add("不限");
        items.addAll(Arrays.asList(getResources().getStringArray(R.array.sex)));
        final DropDownAdapter sexAdapter = new DropDownAdapter(getContext(), items);
        listView.setAdapter(sexAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                sexAdapter.setSelectedPosition(position);
                // Row 0 restores the tab's header text; any other row shows the chosen label.
                dropDownMenu.setTabText(position == 0 ? menuHeaders[0] : (String) sexAdapter.getItem(position));
                dropDownMenu.closeMenu();
                // Row 0 clears the filter; row n maps to AppConfig.CHOICE_VALUES[n - 1], skipping
                // the added "不限" row.
                listParam.sex = position == 0 ? null : AppConfig.CHOICE_VALUES[position - 1];
                setRefreshing(false);
            }
        });
        popupViews.add(listView);
    }

    private void initAgeMenu() {
        ListView listView = new ListView(getContext());
        listView.setDividerHeight(0);
        List<String> items = new ArrayList<>();
        items.add("不限");
        items.addAll(Arrays.asList(getResources().getStringArray(R.array.dating_age)));
        final DropDownAdapter adapter = new DropDownAdapter(getContext(), items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectedPosition(position);
                dropDownMenu.setTabText(position == 0 ? menuHeaders[1] : (String) adapter.getItem(position));
                dropDownMenu.closeMenu();
                // Both bounds come from the same row index into the option tables above.
                listParam.minAge = MIN_AGE_OPTIONS[position];
                listParam.maxAge = MAX_AGE_OPTIONS[position];
                setRefreshing(false);
            }
        });
        popupViews.add(listView);
    }

    /**
     * Any DatingEntity posted under this tag reloads the first page; the entity itself is not
     * read.
     */
    @Subscriber(tag = "DatingPresenterImpl_add")
    public void addEvent(DatingEntity dating) {
        setRefreshing(false);
    }

}
