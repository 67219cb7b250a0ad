/*
 * Shows the current user's second-hand house sale listings in a paged, pull-to-refresh list, and
 * opens the publish screen from the toolbar menu. One SecondHouseListParam carries the user id and
 * page number and is shared by the requests and the callback. setRefreshing resets it to page 1
 * and reloads, while load-more asks for the next page. The callback either replaces or appends the
 * adapter's items, then picks the list footer by comparing the page with the reported page total.
 * The activity is registered on EventBus from onCreate to onDestroy, so an added-house event
 * reloads the list from page 1.
 */
package com.aw.citycommunity.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.SecondHouseEntity;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.entity.param.SecondHouseListParam;
import com.aw.citycommunity.ui.activity.base.RefreshActivity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.view.SpaceItemDecoration;
import com.zenriren.view.XRecyclerView;
import com.zenriren.view.XSwipeRefreshLayout;

import app.adapter.SecondHouseAdapter;

import api.callback.HouseCallback;

import app.presenter.HouseApi;

import listener.MenuItemClickListener;

import app.util.ActivityNavigator;
import app.util.ToastUtil;

import app.presenter2.HousePresenterImpl;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MyPubSellActivity extends RefreshActivity{

    private SecondHouseAdapter adapter;
    private XSwipeRefreshLayout swipeRefreshLayout;
    private XRecyclerView recyclerView;

    /**
     * Built in applyTransitionAnim with this activity's callback; responses come back through that
     * callback, not as return values.
     */
    private HouseApi presenter;
    /**
     * Request filter and paging state; current is the 1-based page number that the callbacks
     * compare against the page total.
     */
    private SecondHouseListParam listParam;
    private UserEntity user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_my_pub_sell,"出售房");

        // A logged-in user is required here, since getUserId is called on the result without a
        // check.
        user= ChatApplication.getInstance().getUser();

        // The listener below ignores which item was picked, so every item in this menu opens the
        // publish screen.
        inflateToolbarMenu(R.menu.publish);
        listParam=new SecondHouseListParam();
        listParam.setUserId(user.getUserId());
        setMenuItemClickListener(new MenuItemClickListener() {
            @Override
            protected boolean onMenuItemSelected(MenuItem item) {
                ActivityNavigator.open(MyPubSellActivity.this,PublishSecondHouseActivity.class);
                return true;
            }
        });
        // Registration must be paired with the unregister in onDestroy; otherwise the bus keeps
        // delivering add events to a finished activity.
        EventBus.getDefault().register(this);

        applyTransitionAnim();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * listParam must already exist when this runs, because the setRefreshing call at its end reads
     * and writes listParam.current; onCreate creates it first for that reason.
     */
    private void applyTransitionAnim() {
        // The presenter is created before anything else here, because setRefreshing at the end of
        // this method uses it.
        presenter=new HousePresenterImpl(this,callback);
        swipeRefreshLayout= (XSwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        recyclerView= (XRecyclerView) findViewById(R.id.xrecycler_view);
        // Starts with no items; the first page response fills the adapter through setItems.
        adapter=new SecondHouseAdapter(this,null);
        adapter.setShowControls(true);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // Pull-to-refresh is handled by the activity itself through its RefreshActivity base.
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SpaceItemDecoration((int)getResources().getDimension(R.dimen.list_view_item_sapce)));
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle=new Bundle();
                // The tapped row's house id is passed to the detail screen under the key "id".
                bundle.putString("id",adapter.getItem(position).getSecondhouseId());
                ActivityNavigator.open(getContext(), SecondHouseDetailActivity.class,bundle);
            }
        });
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // The page is advanced for the request and set back after it; the callback
                // advances it and compares the page just loaded against the total. With current 2
                // and pages 3 the normal footer is shown; at 3 the list reports no more.
                listParam.current++;
                presenter.listSecondHouses(listParam,true);
                listParam.current--;
            }
        });
        // Triggers the initial load of page 1 as soon as the views are wired.
        setRefreshing(false);
    }

    /**
     * Every full reload restarts from page 1, so the first-page callback's comparison always uses
     * current equal to 1.
     */
    @Override
    protected void setRefreshing(boolean isTransient) {
        listParam.current=1;
        presenter.listSecondHouses(listParam,isTransient);
    }

    /**
     * Initialised with the instance, before onCreate runs, so it already exists when the presenter
     * is constructed.
     */
    api.listener.HouseCallback callback=new HouseCallback() {
        @Override
        public void onSecondHouseListLoaded(ResponseEntity<PageEntity<SecondHouseEntity>> entity) {
            // Replaces the whole list, so any pages appended earlier are discarded.
            adapter.setItems(entity.getResult().getRecords());
            // When page 1 is already the last page, the no-more footer is shown; pages of 0 or 1
            // both take this branch.
            if(listParam.current>=entity.getResult().getPages()){
                recyclerView.showNoMoreFooter();
            }else{
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onSecondHouseMoreLoaded(ResponseEntity<PageEntity<SecondHouseEntity>> entity) {
            // The page is advanced only here, after a successful response, so a failed load-more
            // leaves current unchanged and the next attempt asks for the same page again.
            listParam.current++;
            // Appends to the adapter's own list in place and then redraws the whole list.
            adapter.getItems().addAll(entity.getResult().getRecords());
            adapter.notifyDataSetChanged();
            // For example, with pages 2 and current moving from 1 to 2, the toast and no-more
            // footer appear; unlike the first-page callback, this path also shows a toast.
            if(listParam.current>=entity.getResult().getPages()){
                ToastUtil.showToast("没有更多了");
                recyclerView.showNoMoreFooter();
            }else{
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onRequestStart() {
            // Clears the pull-to-refresh spinner as soon as any request starts.
            swipeRefreshLayout.setRefreshing(false);
        }
    };

    /**
     * 添加出售房
     * @param entity
     */
    @Subscriber(tag = "HousePresenterImpl_secondHouseAdd")
    public void addEvent(SecondHouseEntity entity){
        // The added entity itself is ignored; any added house causes a reload from page 1, which
        // also drops any extra pages already loaded.
        setRefreshing(false);
    }

}
