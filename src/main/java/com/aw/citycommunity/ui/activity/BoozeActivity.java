/*
 * Shows a searchable, paged list of banquets filtered by type and by table count through two
 * drop-down tabs. One BoozeListParam carries the coordinates, search text, filters and page
 * number. Every search, filter change, retry and pull-to-refresh goes through loadData, which
 * resets the page to 1 before calling the presenter. listCallback replaces the list on a
 * first-page reply, or appends and advances the page on a load-more reply, and picks the footer
 * from the page count. The param comes from the launching intent, or is built from coordinates
 * saved in preferences.
 */
package com.aw.citycommunity.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.BoozeEntity;
import com.aw.citycommunity.entity.param.BoozeListParam;
import com.aw.citycommunity.ui.activity.base.TitleSearchActivity;
import com.aw.citycommunity.widget.DropDownMenu;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.view.SpaceItemDecoration;
import com.zenriren.view.XRecyclerView;
import com.zenriren.view.XSwipeRefreshLayout;

import api.callback.BoozeCallback;


import app.adapter.BoozeListAdapter;
import app.adapter.DropDownAdapter;
import app.fragment.BoozeConditionsFragment;
import app.presenter.BoozeListPresenter;
import app.presenter2.BoozePresenter;

import app.util.ActivityNavigator;
import app.util.ToastUtil;

import listener.SafeClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BoozeActivity extends TitleSearchActivity implements SwipeRefreshLayout.OnRefreshListener {
    public static final String ENTITY_KEY = "entity";
    private SharedPreferences userPrefs;
    private String[] headers;
    private DropDownMenu dropDownMenu;
    private List<View> tabViews = new ArrayList<>();
    private View contentView;
    private XSwipeRefreshLayout swipeRefresh;
    private XRecyclerView recyclerView;
    private BoozeListAdapter listAdapter;
    private BoozeListPresenter listPresenter;
    /**
     * The query state shared by the search box, both filter tabs and paging. Its current field is
     * the last page that has been shown.
     */
    private BoozeListParam listParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_booze);

        userPrefs = getSharedPreferences("USER_INFO", Context.MODE_PRIVATE);

        // A param passed in the intent is used as is, including its banquet name, which is copied
        // into the search box below.
        if (getIntent().getSerializableExtra(ENTITY_KEY) != null) {
            listParam = (BoozeListParam) getIntent().getSerializableExtra(ENTITY_KEY);
        } else {
            listParam = new BoozeListParam();
            // Coordinates saved under "USER_INFO" are used, with the fixed strings as fallbacks
            // when the keys are absent.
            listParam.setLongitude(userPrefs.getString("user_info_lng", "115.057407"));
            listParam.setLatitude(userPrefs.getString("user_info_lat", "38.465839"));
        }

        initContentView();
        // This must run after initContentView, because getVaryTargetView returns contentView,
        // which is null until it is inflated.
        initVaryViewHelper();
        loadData(false);
    }

    private void initContentView() {
        headers = getResources().getStringArray(R.array.booze_headers);

        dropDownMenu = (DropDownMenu) findViewById(R.id.dropDownMenu);

        // The list layout is inflated without a parent and later handed to dropDownMenu as its
        // content, so its views are looked up on contentView.
        contentView = getLayoutInflater().inflate(R.layout.activity_second_content, null);

        listPresenter = new BoozePresenter(this, listCallback);
        swipeRefresh = (XSwipeRefreshLayout) contentView.findViewById(R.id.swipe_refresh_layout);
        recyclerView = (XRecyclerView) contentView.findViewById(R.id.xrecycler_view);
        // The adapter starts without items, and the first onBoozeListLoaded fills it.
        listAdapter = new BoozeListAdapter(getContext(), null);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRefresh.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SpaceItemDecoration((int) getResources().getDimension(R.dimen.list_view_item_sapce)));
        recyclerView.setAdapter(listAdapter);
        listAdapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("id", ((BoozeEntity) listAdapter.getItem(position)).getBanquetId());
                ActivityNavigator.navigate(getContext(), BoozeDetailActivity.class, bundle);
            }
        });
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            // Pull-to-refresh is handled by swipeRefresh, whose listener is this activity's
            // onRefresh.
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // The page is advanced for the request and set back after it; onBoozeMoreLoaded
                // advances it. Every other reload goes through loadData, which resets it to 1.
                listParam.current++;
                listPresenter.loadBoozeList(listParam, true);
                listParam.current--;
            }
        });

        getSearchEditText().setHint("酒店/地点/关键字");
        // Shows the banquet name of a param passed in the intent. For a new param this is whatever
        // its getter returns.
        getSearchEditText().setText(listParam.getBanquetName());
        getSearchEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Submitting the search stores the trimmed text, empty included, and reloads from
                // page 1.
                listParam.setBanquetName(textView.getText().toString().trim());
                loadData(false);
                return true;
            }
        });

        // The order matters: tabViews must line up with headers, so the type tab is first
        // (headers[0]) and the table tab second (headers[1]).
        initTypeTab();
        initTableTab();

        dropDownMenu.setup(Arrays.asList(headers), tabViews, contentView);
    }

    @Override
    protected View getVaryTargetView() {
        return contentView;
    }

    /**
     * The isMore flag is passed through unchanged. Pull-to-refresh passes true, while search,
     * filters and retries pass false.
     */
    protected void loadData(boolean isMore) {
        listParam.current = 1;
        listPresenter.loadBoozeList(listParam, isMore);
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public void showLoading(String message) {
        // The error view's click handler reloads page 1.
        showError(message, new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                loadData(false);
            }
        });
    }

    @Override
    public void showCustom() {
        // Tapping the empty view reloads page 1.
        setEmptyListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                loadData(false);
            }
        });
    }

    private void initTypeTab() {
        final ListView listView = new ListView(getContext());
        listView.setDividerHeight(0);

        List<String> types = new ArrayList<>();
        // "不限" is added at position 0, so the other entries sit one slot after their TYPES index.
        // Example: position 3 maps to TYPES[2].
        types.add("不限");
        types.addAll(Arrays.asList(getResources().getStringArray(R.array.booze_type)));

        final DropDownAdapter typeAdapter = new DropDownAdapter(getContext(), types);
        listView.setAdapter(typeAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                typeAdapter.setSelectedPosition(position);
                // Choosing position 0 puts the original header text back on the tab.
                dropDownMenu.setTabText(position == 0 ? headers[0] : (String) typeAdapter.getItem(position));
                dropDownMenu.closeMenu();

                // the first entry means no type filter
                listParam.setType(position == 0 ? null : BoozeListPresenter.TYPES[position - 1]);

                loadData(false);
            }
        });

        tabViews.add(listView);
    }

    private void initTableTab() {
        final ListView listView = new ListView(getContext());
        listView.setDividerHeight(0);

        // There is no added entry here, so position indexes minTables and maxTables directly.
        // Those arrays must follow the order of booze_table_conditions.
        final DropDownAdapter typeAdapter = new DropDownAdapter(getContext(), Arrays.asList(getResources().getStringArray(R.array.booze_table_conditions)));
        listView.setAdapter(typeAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                typeAdapter.setSelectedPosition(position);
                dropDownMenu.setTabText(position == 0 ? headers[1] : (String) typeAdapter.getItem(position));
                dropDownMenu.closeMenu();
                listParam.setMinTable(BoozeConditionsFragment.minTables[position]);
                listParam.setMaxTable(BoozeConditionsFragment.maxTables[position]);
                loadData(false);
            }
        });

        tabViews.add(listView);
    }

    BoozeCallback listCallback = new BoozeCallback() {
        @Override
        public void onBoozeListLoaded(ResponseEntity<PageEntity<BoozeEntity>> responseEntity) {
            // A first-page load replaces the items. Once current reaches the page count the
            // no-more footer is shown, otherwise the normal one. Example: 3 pages with current 3
            // means the last page. A result with 0 pages gives 1 >= 0, so it is treated as last.
            listAdapter.setItems(responseEntity.getResult().getRecords());

            if (listParam.current >= responseEntity.getResult().getPages()) {
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onBoozeMoreLoaded(ResponseEntity<PageEntity<BoozeEntity>> responseEntity) {
            // The page advances only when a load-more succeeds, so a failed one asks for the same
            // page again. Example: with current 2 and 3 pages, onLoadMore requests page 3, and on
            // success current becomes 3, which is >= 3, so the toast and the no-more footer are
            // shown.
            listParam.current++;
            listAdapter.getItems().addAll(responseEntity.getResult().getRecords());
            listAdapter.notifyDataSetChanged();

            if (listParam.current >= responseEntity.getResult().getPages()) {
                ToastUtil.showToast("没有更多了");
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onRequestStart() {
            // The swipe spinner is stopped as soon as a request starts, not when it finishes.
            swipeRefresh.setRefreshing(false);
        }
    };

    /**
     * Any message reloads page 1, whatever its what value.
     */
    Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            loadData(false);
        }
    };
}
