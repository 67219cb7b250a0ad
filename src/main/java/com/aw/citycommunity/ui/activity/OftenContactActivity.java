/*
 * Lists the current user's frequent contacts in pages. When opened for picking, it returns the
 * tapped contact to the caller and closes. listParam carries the user id and the page number to
 * every presenter request; setRefreshing resets it to page 1, and the callbacks raise it as
 * further pages arrive. The activity registers with EventBus in onCreate, unregisters in
 * onDestroy, and reloads page 1 whenever a contact add, edit or delete event arrives.
 */
package com.aw.citycommunity.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.OftenContactEntity;
import com.aw.citycommunity.entity.param.OftenContactListParam;
import com.aw.citycommunity.ui.activity.base.RefreshActivity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.view.XRecyclerView;
import com.zenriren.view.XSwipeRefreshLayout;
import com.zenriren.view.SpaceItemDecoration;
import com.zenriren.util.phone.DensityUtil;

import app.adapter.OftenContactAdapter;


import app.presenter2.OftenContactPresenterImpl;

import api.listener.OftenContactCallback;

import app.presenter.ContactApi;

import app.util.ActivityNavigator;
import app.util.ToastUtil;

import java.io.Serializable;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 常用联系人
 */
public class OftenContactActivity extends RefreshActivity {

    /**
     * Result extra holding the picked contact, put as a Serializable.
     */
    public static final String EXTRA_CONTACT_ENTITY = "contact_entity";

    /**
     * Intent flag read in onCreate. A missing extra counts as true, so taps return a contact
     * unless a caller passes false.
     */
    public static final String EXTRA_CLICK_ITEM_FINISH = "click_item_finish";

    private boolean clickItemFinish;

    private XSwipeRefreshLayout swipeRefreshLayout;
    private XRecyclerView recyclerView;

    private ContactApi presenter;
    private OftenContactAdapter adapter;

    /**
     * Request state shared by all loads: userId is set once in onCreate, and current holds the
     * page last loaded.
     */
    private OftenContactListParam listParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_often_contact, "常用联系人");
        listParam = new OftenContactListParam();
        // Set before the first request, since setRefreshing sends listParam as it stands.
        listParam.userId = ChatApplication.getInstance().getUser().getUserId();
        clickItemFinish = getIntent().getBooleanExtra(EXTRA_CLICK_ITEM_FINISH, true);
        applyTransitionAnim();

        // Registered before the first load. The matching unregister in onDestroy stops the event
        // handlers once the screen is gone.
        EventBus.getDefault().register(this);
        setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void applyTransitionAnim() {
        presenter = new OftenContactPresenterImpl(this, presenterCallback);

        swipeRefreshLayout = (XSwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        recyclerView = (XRecyclerView) findViewById(R.id.xrecycler_view);

        adapter = new OftenContactAdapter(this, null);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext())); // 指定Recycleview的布局
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dpToPx(getContext(), 1.0F)));
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Advanced for the request and set back after it; it advances when the page
                // arrives, so the callbacks compare the loaded page against the total.
                listParam.current++;
                presenter.listContacts(listParam, true);
                listParam.current--;
            }
        });
        adapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // When the flag is false, taps do nothing.
                if (clickItemFinish){
                    Intent data = new Intent();
                    // The adapter item must be Serializable, or this cast throws
                    // ClassCastException.
                    data.putExtra(EXTRA_CONTACT_ENTITY, (Serializable) adapter.getItem(position));
                    // RESULT_OK tells the caller that the data intent carries the contact under
                    // EXTRA_CONTACT_ENTITY.
                    setResult(Activity.RESULT_OK, data);
                    finish();
                }
            }
        });

        findViewById(R.id.add_contact_view).setOnClickListener(addClickListener);
    }

    @Override
    protected void setRefreshing(boolean isRefresh) {
        // Page 1 restarts paging, so onContactListLoaded then compares 1 with the page count.
        listParam.current = 1;
        presenter.listContacts(listParam, isRefresh);
    }

    View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Only the add view is handled; any other id falls through with no effect.
            switch (view.getId()) {
                case R.id.add_contact_view:
                    ActivityNavigator.launch(getContext(), PublishOftenContactActivity.class);
                    break;
            }
        }
    };

    OftenContactCallback presenterCallback = new api.callback.OftenContactCallback() {
        @Override
        public void onContactListLoaded(ResponseEntity<PageEntity<OftenContactEntity>> result) {
            // Replaces the list with the first page.
            adapter.setItems(result.getResult().getRecords());

            // With current at 1, a result of one page or none shows the no-more footer straight
            // away.
            if (listParam.current >= result.getResult().getPages()) {
                /**
                 * 如果数量已经达到最大，则设置加载不可见
                 */
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onContactMoreLoaded(ResponseEntity<PageEntity<OftenContactEntity>> result) {
            // Raised before the check. After loading page 2 of 2, current becomes 2, and the toast
            // and the no-more footer appear.
            listParam.current++;
            adapter.getItems().addAll(result.getResult().getRecords());
            adapter.notifyDataSetChanged();

            //如果数量已经达到最大，则设置加载不可见
            if (listParam.current >= result.getResult().getPages()) {
                ToastUtil.showToast("没有更多了");
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onRequestStart() {
            // Hides the swipe spinner when a request starts.
            swipeRefreshLayout.setRefreshing(false);
        }
    };

    /**
     * Runs for events posted with this tag. The entity is ignored and the whole list reloads from
     * page 1, as in the edit and delete handlers.
     */
    @Subscriber(tag = "OftenContactPresenterImpl_add")
    public void addEvent(OftenContactEntity entity){
        setRefreshing(false);
    }

    @Subscriber(tag = "OftenContactPresenterImpl_edit")
    public void editEvent(OftenContactEntity entity){
        setRefreshing(false);
    }

    @Subscriber(tag = "OftenContactPresenterImpl_delete")
    public void deleteEvent(String id){
        setRefreshing(false);
    }
}
