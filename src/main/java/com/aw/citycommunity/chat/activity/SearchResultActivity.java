/*
 * Lists users matching a FriendParam passed in the intent, with pull-to-refresh. onCreate reads
 * the parameter, builds the presenter, adapter and RecyclerView, then runs the first query through
 * setRefreshing. Each refresh calls FriendPresenter.listFriends. Its answer reaches
 * resultCallback, which replaces the adapter's data. Tapping a row opens FriendDetailActivity
 * unless the row is the signed-in chat user.
 */
package com.aw.citycommunity.chat.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.aw.citycommunity.R;
import com.aw.citycommunity.chat.entity.param.FriendParam;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.ui.activity.base.RefreshActivity;
import com.hyphenate.chat.EMClient;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.view.SpaceItemDecoration;
import com.zenriren.view.XSwipeRefreshLayout;

import app.adapter2.SearchResultAdapter;

import api.callback.ContactCallback;


import app.presenter.FriendApi;

import app.presenter2.FriendPresenter;

import app.util.ActivityNavigator;

import listener.ItemClickListener;

import java.util.List;

/**
 * Description :查询结果页面
 */
public class SearchResultActivity extends RefreshActivity {
    /**
     * Intent key under which the caller must put a serializable FriendParam; applyTransitionAnim
     * reads it.
     */
    public static final String EXTRA_FRIEND_PARAM = "friend_param_entity";
    private XSwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private SearchResultAdapter adapter;
    private FriendApi presenter;
    private FriendParam friendParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.ease_search_result,"查找结果");
        applyTransitionAnim();
        // Runs the first query as soon as the views are ready, with isFresh false.
        setRefreshing(false);
    }

    private void applyTransitionAnim() {
        // This must come before the presenter or any refresh uses friendParam.
        friendParam = (FriendParam) getIntent().getSerializableExtra(EXTRA_FRIEND_PARAM);
        presenter = new FriendPresenter(this, resultCallback);
        refreshLayout = (XSwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        adapter = new SearchResultAdapter(this, null);
        recyclerView = (RecyclerView) findViewById(R.id.xrecycler_view);
        recyclerView.setAdapter(adapter);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // This activity is the refresh listener for swipe gestures on the layout.
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SpaceItemDecoration((int) getResources().getDimension(R.dimen.list_view_item_sapce)));

        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            protected void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
                // Selecting your own account shows the Cant_chat_add toast instead of opening a
                // detail page.
                if(((UserEntity) adapter.getItem(position)).getUserId().equals(EMClient.getInstance().getCurrentUser())){
                    Toast.makeText(getContext(),R.string.Cant_chat_add,Toast.LENGTH_SHORT).show();
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("user_id", ((UserEntity) adapter.getItem(position)).getUserId());
                    ActivityNavigator.startActivity(getContext(), FriendDetailActivity.class, bundle);
                }
            }
        });
    }


    @Override
    protected void setRefreshing(boolean isFresh) {
       // The refresh hook and the first load both end here, passing the same stored FriendParam
       // each time.
       presenter.listFriends(friendParam, isFresh);

    }


    /**
     * 查询好友回调
     */
    api.listener.ContactCallback resultCallback = new ContactCallback() {
        @Override
        public void onUserListRefreshed(ResponseEntity<List<UserEntity>> data) {
            super.onUserListRefreshed( data);
            adapter.setData(data.getResult());
        }

        @Override
        public void onRequestStart() {
            super.onRequestStart();
            // The swipe spinner is hidden as soon as a request starts, not when its data arrives.
            refreshLayout.setRefreshing(false);
        }
    };
}
