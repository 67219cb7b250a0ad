/*
 * Shows stored friend invitations under a title bar whose menu opens the add-friend screen. The
 * list is rebuilt from the database on every resume, the unread badge count is reset to zero, and
 * tapping an invitation opens the sender's detail page with the invitation attached.
 */
package com.aw.citycommunity.chat.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.chat.entity.InviteMessage;
import com.aw.citycommunity.ui.activity.base.TitleActivity;

import app.adapter2.InviteMessageAdapter;

import app.db.InviteMessageDao;

import app.util.ActivityNavigator;

import java.io.Serializable;
import java.util.List;

public class NewUserActivity extends TitleActivity {

    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.ease_activity_new_user, "新的朋友");
        applyTransitionAnim();
        initViews();
    }

    private void applyTransitionAnim() {
        inflateToolbarMenu(R.menu.ease_add_friend);
        // The listener ignores which item was tapped, so every menu item opens the add-friend list
        // and consumes the click.
        setMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                ActivityNavigator.open(getContext(), AddFriendListActivity.class);
                return true;
            }
        });
    }

    private void initViews() {
        listView = (ListView)findViewById(R.id.list);
    }

    @Override
    protected void onResume() {
        // Reloading here rather than in onCreate picks up invitations that arrived or changed
        // while another screen was in front.
        super.onResume();
        //获取数据库中新的数据（申请人的数据）
        InviteMessageDao dao = new InviteMessageDao(this);//数据库方法
        List<InviteMessage> inviteMessages = dao.getInviteMessages();//获取到数据库的所有数据
        //设置adapter
        final InviteMessageAdapter adapter = new InviteMessageAdapter(this, 1, inviteMessages);
        listView.setAdapter(adapter);
        //设置小红点，未读的数据为0
        dao.setUnreadCount(0);
        //点击
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("user_id", adapter.getItem(position).getFrom());
                // The whole invitation is passed as status, so the detail page gets its state
                // along with the sender id; the cast needs the message type to be serializable.
                bundle.putSerializable("status", (Serializable) adapter.getItem(position));
                ActivityNavigator.open(getContext(), FriendDetailActivity.class, bundle);
            }
        });
    }
}
