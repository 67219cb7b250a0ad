/*
 * Shows a filterable, paged list of second-hand goods: a drop-down menu with two filter tabs sits
 * above a pull-to-refresh recycler list. One SecondGoodsListParam carries the fixed status, the
 * category and damage filters and the page number. Every filter change, refresh or goods-added
 * event resets it to page 1 and asks the presenter for the list, while load-more asks for the next
 * page. The presenter answers through the callback field, which replaces the adapter's items on a
 * fresh load or appends them on load-more, and then picks the footer by comparing the current page
 * with the page count.
 */
package com.aw.citycommunity.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.SecondGoodsEntity;
import com.aw.citycommunity.entity.param.SecondGoodsListParam;
import com.aw.citycommunity.ui.activity.base.RefreshActivity;
import com.aw.citycommunity.util.BizUtils;
import com.aw.citycommunity.widget.DropDownMenu;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.view.SpaceItemDecoration;
import com.zenriren.view.XRecyclerView;
import com.zenriren.view.XSwipeRefreshLayout;

import app.adapter.DropDownAdapter;
import app.adapter.SecondGoodsAdapter;

import api.callback.SecondGoodsCallback;

import app.presenter.SecondGoodsApi;


import listener.MenuItemClickListener;

import app.presenter2.SecondGoodsPresenterImpl;

import app.util.ActivityNavigator;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SecondGoodsActivity extends RefreshActivity {
    /**
     * Tab titles loaded from a resource array; index 0 and 1 restore the type and damage tab text
     * when a filter is reset to its first entry.
     */
    private String[] headers;
    /**
     * Filter panels in tab order: initTypeFilter adds the first and initDamageFilter the second,
     * matching the order of headers passed to dropDownMenu.setup.
     */
    private List<View> menuViews = new ArrayList<>();
    private SecondGoodsListParam listParam;
    private DropDownMenu dropDownMenu;
    private View contentView;
    private XSwipeRefreshLayout swipeRefreshLayout;
    private XRecyclerView recyclerView;
    private SecondGoodsAdapter adapter;
    private SecondGoodsApi presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        attachContentLayout(R.layout.activity_common_drop_down_menu, "咸鱼转让");
        // Registered here and unregistered in onDestroy, so addEvent can reload the list when
        // another screen posts a goods-added event.
        EventBus.getDefault().register(this);

        listParam = new SecondGoodsListParam();
        // Status is set once and sent with every request from this screen; the filters only change
        // goodCatalogId and damage.
        listParam.status = "1";

        applyTransitionAnim();

        initContent();
        initVaryViewHelper();
        // Triggers the first load; it needs listParam from above and the presenter created inside
        // initContent, so it must stay after both.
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
            protected boolean onMenuItemSelected(MenuItem menuItem) {
                if (BizUtils.isLoggedIn(SecondGoodsActivity.this)) {
                    ActivityNavigator.startActivity(SecondGoodsActivity.this.getContext(), PublishSecondGoodsActivity.class);
                }
                return true;
            }
        });
    }

    private void initContent() {
        headers = getResources().getStringArray(R.array.second_goods_header);

        dropDownMenu = (DropDownMenu) findViewById(R.id.dropDownMenu);

        // Inflated without a parent because dropDownMenu.setup places it as the content area below
        // the tabs.
        contentView = getLayoutInflater().inflate(R.layout.activity_second_content, null);
        // The callback field is an instance initializer, so it is already set when onCreate builds
        // the presenter with it.
        presenter = new SecondGoodsPresenterImpl(this, callback);
        swipeRefreshLayout = (XSwipeRefreshLayout) contentView.findViewById(R.id.swipe_refresh_layout);
        recyclerView = (XRecyclerView) contentView.findViewById(R.id.xrecycler_view);
        // Starts with no items; onGoodsListLoaded fills it with the first page.
        adapter = new SecondGoodsAdapter(this, null);

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SpaceItemDecoration((int) getResources().getDimension(R.dimen.list_view_item_sapce)));
        recyclerView.setAdapter(adapter);

        adapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Passes the tapped goods id under SecondGoodsDetailActivity.EXTRA_ID, the key
                // that activity reads back in initPresenter.
                bundle.putString(SecondGoodsDetailActivity.EXTRA_ID, adapter.getItem(position).getSecondGoodId());
                ActivityNavigator.startActivity(getContext(), SecondGoodsDetailActivity.class, bundle);
            }
        });
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // The page is advanced for the request and set back after it; onMoreGoodsLoaded
                // advances it and appends rather than replaces.
                listParam.current++;
                presenter.listGoods(listParam, true);
                listParam.current--;
            }
        });
        initTypeFilter();
        initDamageFilter();
        dropDownMenu.setup(Arrays.asList(headers), menuViews, contentView);
    }

    @Override
    protected View getVaryTargetView() {
        return contentView;
    }

    @Override
    protected void setRefreshing(boolean active) {
        // Each full reload starts again from page 1; onMoreGoodsLoaded advances from here one page
        // at a time.
        listParam.current = 1;
        presenter.listGoods(listParam, active);
    }

    @Subscriber(tag = "SecondGoodsPresenterImpl_add")
    public void addEvent(SecondGoodsEntity entity) {
        // Reloads page 1 with the current filters whenever an event with this tag is posted.
        setRefreshing(false);
    }

    private void initTypeFilter() {
        final ListView view = new ListView(getContext());
        view.setDividerHeight(0);
        List<String> items = new ArrayList<>();
        // Extra first entry that clears the filter, so every resource entry sits one row lower:
        // position 1 is the first array item.
        items.add("不限");
        items.addAll(Arrays.asList(getResources().getStringArray(R.array.second_goods_type)));
        final DropDownAdapter adapter = new DropDownAdapter(getContext(), items);
        view.setAdapter(adapter);

        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectedPosition(position);
                dropDownMenu.setTabText(position == 0 ? headers[0] : (String) adapter.getItem(position));
                dropDownMenu.closeMenu();

                // Sends the row position as the catalog id. Picking position 2 sends "2"; picking
                // position 0 sends null and restores the header text.
                listParam.goodCatalogId = position == 0 ? null : String.valueOf(position);

                setRefreshing(false);
            }
        });

        menuViews.add(view);
    }

    private void initDamageFilter() {
        final ListView view = new ListView(getContext());
        view.setDividerHeight(0);
        List<String> items = new ArrayList<>();
        items.add("不限");
        items.addAll(Arrays.asList(getResources().getStringArray(R.array.second_goods_damage)));
        final DropDownAdapter adapter = new DropDownAdapter(getContext(), items);
        view.setAdapter(adapter);

        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectedPosition(position);
                dropDownMenu.setTabText(position == 0 ? headers[1] : (String) adapter.getItem(position));
                dropDownMenu.closeMenu();

                // Same scheme as the type filter: position 0 clears damage, any other row sends
                // its position as a string, such as "3" for position 3.
                listParam.damage = position == 0 ? null : String.valueOf(position);

                setRefreshing(false);
            }
        });

        menuViews.add(view);
    }

    api.listener.SecondGoodsCallback callback = new SecondGoodsCallback() {
        @Override
        public void onGoodsListLoaded(ResponseEntity<PageEntity<SecondGoodsEntity>> response) {
            // Replaces the whole list. If current is 1 and pages is 3, the normal footer shows; if
            // pages is 1, or 0 for an empty result, the no-more footer shows.
            adapter.setItems(response.getResult().getRecords());
            if (listParam.current >= response.getResult().getPages()) {
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onMoreGoodsLoaded(ResponseEntity<PageEntity<SecondGoodsEntity>> response) {
            // The page only advances after a successful load-more, so a failed request leaves
            // current unchanged and the same page is asked for again.
            listParam.current++;
            // Appends to the adapter's own list in place and then notifies it. For example,
            // current 2 with pages 2 gives the toast and the no-more footer.
            adapter.getItems().addAll(response.getResult().getRecords());
            adapter.notifyDataSetChanged();
            if (listParam.current >= response.getResult().getPages()) {
                ToastUtil.showToast("没有更多了");
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onRequestStart() {
            // Stops the swipe spinner as soon as a request begins.
            swipeRefreshLayout.setRefreshing(false);
        }
    };
}
