/*
 * Lists the current user's second-hand goods in a paged, pull-to-refresh list, with a toolbar menu
 * that opens the publish screen. A shared SecondGoodsListParam holds the user id and page number.
 * setRefreshing restarts at page 1, and load-more requests the following page. The callback
 * replaces or appends adapter items and switches the footer by comparing the page against the
 * total number of pages. EventBus registration lasts from onCreate to onDestroy, so a goods-added
 * event triggers a reload from page 1.
 */
package com.aw.citycommunity.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.SecondGoodsEntity;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.entity.param.SecondGoodsListParam;
import com.aw.citycommunity.ui.activity.base.RefreshActivity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.view.SpaceItemDecoration;
import com.zenriren.view.XRecyclerView;
import com.zenriren.view.XSwipeRefreshLayout;

import app.adapter.SecondGoodsAdapter;

import api.callback.SecondGoodsCallback;

import app.presenter.SecondGoodsApi;

import app.presenter2.SecondGoodsPresenterImpl;

import listener.ItemClickListener;
import listener.MenuItemClickListener;

import app.util.ActivityNavigator;
import app.util.ToastUtil;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MyPubUselessActivity extends RefreshActivity {

    private SecondGoodsAdapter adapter;
    private XSwipeRefreshLayout swipeRefreshLayout;
    private XRecyclerView recyclerView;
    /**
     * Constructed with this activity's callback, which receives the list responses.
     */
    private SecondGoodsApi presenter;
    /**
     * Holds the user id and the 1-based current page that the callbacks compare against the page
     * total.
     */
    private SecondGoodsListParam listParam;
    private UserEntity user;
    /**
     * This field is not read anywhere in this class; paging uses listParam.current.
     */
    private int page=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_my_pub_useless,"咸鱼转让");

        // Assumes a logged-in user; getUserId is called on the result directly.
        user= ChatApplication.getInstance().getUser();

        inflateToolbarMenu(R.menu.publish);
        listParam=new SecondGoodsListParam();
        listParam.userId=(user.getUserId());
        // Any menu item opens the publish screen, since the listener does not check the item id.
        setMenuItemClickListener(new MenuItemClickListener() {
            @Override
            protected boolean onMenuItemClicked(MenuItem item) {
                ActivityNavigator.open(MyPubUselessActivity.this,PublishSecondGoodsActivity.class);
                return true;
            }
        });
        // Paired with the unregister in onDestroy, so add events stop reaching this activity once
        // it is destroyed.
        EventBus.getDefault().register(this);
        applyTransitionAnim();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Depends on listParam having been created in onCreate, because the setRefreshing call at the
     * end reads and sets its page.
     */
    private void applyTransitionAnim() {
        // Must come first: the setRefreshing call at the end of this method goes through the
        // presenter.
        presenter=new SecondGoodsPresenterImpl(this,callback);
        swipeRefreshLayout= (XSwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        recyclerView= (XRecyclerView) findViewById(R.id.xrecycler_view);
        // Empty at first; the first page response supplies the items.
        adapter=new SecondGoodsAdapter(this,null);
        adapter.setShowControls(true);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // Swipe refreshes go to the activity itself through its RefreshActivity base.
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SpaceItemDecoration((int)getResources().getDimension(R.dimen.list_view_item_sapce)));
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            protected void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle=new Bundle();
                // Passes the tapped row's goods id to the detail screen under the key "id".
                bundle.putString("id",adapter.getItem(position).getSecondGoodId());
                ActivityNavigator.open(getContext(), SecondGoodsDetailActivity.class,bundle);
            }
        });
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Incremented for the request and set back after it; the callback increments it
                // and tests the page just loaded. With pages 4, current 3 gives the normal footer
                // and 4 gives the "no more" toast.
                listParam.current++;
                presenter.listGoods(listParam,true);
                listParam.current--;
            }
        });
        // Starts the first load of page 1 once the views are wired.
        setRefreshing(false);
    }

    /**
     * Always resets to page 1 before reloading, for the initial load and for add events alike.
     */
    @Override
    protected void setRefreshing(boolean isTransient) {
        listParam.current=1;
        presenter.listGoods(listParam,isTransient);
    }

    /**
     * Created with the instance, so it exists before onCreate builds the presenter.
     */
    api.listener.SecondGoodsCallback callback=new SecondGoodsCallback(){
        @Override
        public void onGoodsListLoaded(ResponseEntity<PageEntity<SecondGoodsEntity>> entity) {
            // Replaces all items, discarding pages that were appended earlier.
            adapter.setItems(entity.getResult().getRecords());
            // If page 1 is already the last (pages 0 or 1), the no-more footer is shown instead of
            // the normal one.
            if(listParam.current>=entity.getResult().getPages()){
                recyclerView.showNoMoreFooter();
            }else{
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onMoreGoodsLoaded(ResponseEntity<PageEntity<SecondGoodsEntity>> entity) {
            // The page advances only after a response arrives, so a failed request keeps current
            // where it was and a retry asks for the same page again.
            listParam.current++;
            // Adds to the adapter's list in place, then redraws the whole list.
            adapter.getItems().addAll(entity.getResult().getRecords());
            adapter.notifyDataSetChanged();
            // For example, with pages 2, current goes from 1 to 2, so the toast shows along with
            // the no-more footer; a total of 5 would keep the normal footer instead.
            if(listParam.current>=entity.getResult().getPages()){
                ToastUtil.showToast("没有更多了");
                recyclerView.showNoMoreFooter();
            }else{
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onRequestStart() {
            // Stops the pull-to-refresh spinner when a request begins.
            swipeRefreshLayout.setRefreshing(false);
        }
    };

    /**
     * 添加商品
     * @param entity
     */
    @Subscriber(tag = "SecondGoodsPresenterImpl_add")
    public void addEvent(SecondGoodsEntity entity){
        // The new goods entity is not used; any add simply reloads from page 1.
        setRefreshing(false);
    }
}
