package com.aw.citycommunity.chat.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.chat.entity.RemarkEntity;
import com.aw.citycommunity.chat.view.SideBar;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.ui.activity.base.RefreshActivity;
import com.aw.citycommunity.util.PageNavigator;
import com.aw.citycommunity.widget.SearchEditTextView;
import com.hyphenate.chat.EMClient;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.string.StringUtil;
import com.zenriren.view.XSwipeRefreshLayout;

import api.callback.ContactCallback;

import app.adapter2.BooleanTextFormatter;
import app.db.InviteMessageDao;
import listener.ItemClickListener;
import app.presenter.FriendApi;
import app.presenter2.FriendPresenter;
import app.util.ActivityNavigator;

import ui.adapter.TextGrowthWatcher;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 好友列表
 */
public class FriendListActivity extends RefreshActivity implements SwipeRefreshLayout.OnRefreshListener {

    private SearchEditTextView searchView;
    private View newFriendView;
    private SideBar sideBar;
    private XSwipeRefreshLayout refreshLayout;
    private ListView listView;
    private BooleanTextFormatter adapter;
    private List<UserEntity> users;
    private FriendApi presenter;
    private LocalBroadcastManager localBroadcastManager;
    private BroadcastReceiver contactChangedReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.ease_activity_friend_list, "我的好友");
        EventBus.getDefault().register(this);
        // Receiver registered here; onDestroy unregisters it without a check.
        registerContactReceiver();
        // Adds the toolbar menu whose item opens AddFriendListActivity.
        applyTransitionAnim();
        initViews();
        setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        localBroadcastManager.unregisterReceiver(contactChangedReceiver);
    }

    /**
     * Reloads the list through the presenter and updates the new-friend badge.
     */
    @Override
    protected void setRefreshing(boolean isBackground) {
        presenter.setFriendEnabledFor(isBackground, ChatApplication.getInstance().getUser().getUserId());
        refreshUnreadCount();
    }

    /**
     * 设置添加好友按钮
     */
    private void applyTransitionAnim() {
        inflateToolbarMenu(R.menu.ease_add_friend);
        setMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                ActivityNavigator.start(getContext(), AddFriendListActivity.class);
                return true;
            }
        });
    }

    @Override
    protected View getVaryTargetView() {
        return findViewById(R.id.contact_root_view);
    }

    /**
     * 初始化组件
     */
    private void initViews() {
        refreshLayout = (XSwipeRefreshLayout) findViewById(R.id.contact_xswipe_refresh_layout);
        listView = (ListView) findViewById(R.id.country_lvcountry);
        searchView = (SearchEditTextView) findViewById(R.id.contact_search_view);
        TextView dialog = (TextView) findViewById(R.id.dialog);
        sideBar = (SideBar) findViewById(R.id.sidrbar);
        adapter = new BooleanTextFormatter(this, null);
        // Created here, so initViews must run before the first setRefreshing.
        presenter = new FriendPresenter(this, friendCallback);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        refreshLayout.setOnRefreshListener(this);
        listView.setAdapter(adapter);
        sideBar.setTextView(dialog);
        newFriendView = findViewById(R.id.new_friend_view);
        newFriendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.start(getContext(), NewUserActivity.class);
            }
        });
        initListeners();
    }

    /**
     * 注册联系人变化的广播，当状态有改变时，刷新
     */
    private void registerContactReceiver() {
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_contact_changed");
        contactChangedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                setRefreshing(false);
            }
        };
        localBroadcastManager.registerReceiver(contactChangedReceiver, intentFilter);
    }

    /**
     * 初始化监听
     */
    private void initListeners() {
        listView.setOnItemClickListener(new ItemClickListener() {
            @Override
            protected void onItemClicked(AdapterView<?> adapterView, View view, int position, long l) {
                String toChatUsername = ((UserEntity) adapter.getItem(position)).getUserId();
                // Entries failing this check are ignored; clicking your own entry only shows a
                // toast.
                if (!StringUtil.isBlank(toChatUsername)) {
                    if (toChatUsername.equals(EMClient.getInstance().getCurrentUser())) {
                        Toast.makeText(getContext(), R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT).show();
                    } else {
                        PageNavigator.startChat(getContext(), ((UserEntity) adapter.getItem(position)).getUserId(), ((UserEntity) adapter.getItem(position)).getImage(), ((UserEntity) adapter.getItem(position)).getName(), toChatUsername);
                    }
                }
            }
        });
        searchView.getEditText().addTextChangedListener(new TextGrowthWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // users is null until the first load. Filtering always starts from the full sorted
                // list, not from the adapter's filtered contents.
                if (users != null) {
                    List<UserEntity> list = FriendPresenter.filterUsers(s.toString(), users);
                    adapter.setUsers(list);
                }
            }
        });
        searchView.setCancelOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel restores the full list.
                adapter.setUsers(users);
            }
        });
        // 设置字母导航触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // -1 means no entry under that letter; the position is left as is.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    listView.setSelection(position);
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Badge is refreshed whenever the screen returns to the foreground.
        refreshUnreadCount();
    }

    /**
     * 刷新界面上红点信息
     */
    private void refreshUnreadCount() {
        // Badge shows the unread invite count and is hidden at zero.
        int count = new InviteMessageDao(getContext()).getUnreadCount();
        TextView unreadMsgView = (TextView) newFriendView.findViewById(R.id.unread_msg_number);
        if (count > 0) {
            unreadMsgView.setVisibility(View.VISIBLE);
            unreadMsgView.setText(String.valueOf(count));
        } else {
            unreadMsgView.setVisibility(View.GONE);
        }
    }

    /**
     * 删除联系人
     */
    @Subscriber(tag = "FriendPresenterImpl_friend_del")
    public void delete(String friendId) {
        // Removes the first match only. Breaking right after remove() keeps the for-each from
        // throwing ConcurrentModificationException.
        for (UserEntity user : adapter.getUsers()) {
            if (user.getUserId().equals(friendId)) {
                adapter.getUsers().remove(user);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * 编辑备注
     */
    @Subscriber(tag = "FriendPresenterImpl_edit_remark")
    public void editRemark(RemarkEntity remarkEntity) {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getUsers().get(i).getUserId().equals(remarkEntity.getToUserId())) {
                adapter.getUsers().get(i).setRemark(remarkEntity.getRemark());
                // The list is re-sorted with sortUsersByInitial after the remark changes.
                adapter.setUsers(FriendPresenter.sortUsersByInitial(adapter.getUsers()));
                break;
            }
        }
    }

    /**
     * 获取好友列表
     */
    api.listener.ContactCallback friendCallback = new ContactCallback() {
        @Override
        public void onUserListLoaded(ResponseEntity<List<UserEntity>> responseEntity) {
            // Keeps the sorted full list; search and cancel both start from it.
            users = FriendPresenter.sortUsersByInitial(responseEntity.getResult());
            adapter.setUsers(users);
        }

        @Override
        public void onRequestStart() {
            super.onRequestStart();
            // The swipe spinner is stopped as soon as a request starts.
            refreshLayout.setRefreshing(false);
        }
    };
}
