/*
 * Collects a verification message and sends a contact request to the user passed in under
 * FRIEND_ENTITY. The toolbar send item triggers sendRequest, which on a worker thread packs the
 * current user's nickname, avatar and trimmed message into a NewFriendParam and sends it as JSON
 * through the chat SDK. It then caches the target user and records a waiting invitation before the
 * UI thread shows a toast and closes the screen. FriendDetailActivity parses that JSON back to
 * show the validation text.
 */
package com.aw.citycommunity.chat.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.chat.entity.InviteMessage;
import com.aw.citycommunity.chat.entity.param.NewFriendParam;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.aw.citycommunity.widget.ClearEditText;
import com.hyphenate.chat.EMClient;
import com.zenriren.view.ViewUtils;

import app.db.InviteMessageDao;
import app.db.NewUserCache;
import listener.MenuItemClickListener;
import app.util.GsonUtil;
import app.util.Logger;

/**
 * 好友验证，填写验证信息并发送好友请求
 */
public class FriendValidationActivity extends TitleActivity {

    public static final String FRIEND_ENTITY = "friend_entity";

    private UserEntity friend;
    private ClearEditText validationEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.ease_activity_friend_validation, "好友验证");
        // Set by FriendDetailActivity's add-friend click; the request goes to this entity's user
        // id.
        friend = (UserEntity) getIntent().getSerializableExtra(FRIEND_ENTITY);
        validationEdit = (ClearEditText) findViewById(R.id.validation_mes_et);
        // Inflates the send menu; the listener returns true to mark the click as handled.
        applyTransitionAnim();
    }

    /**
     * 设置发送按钮
     */
    private void applyTransitionAnim() {
        inflateToolbarMenu(R.menu.ease_send);
        setMenuItemClickListener(new MenuItemClickListener() {
            @Override
            protected boolean onMenuItemClicked(MenuItem item) {
                sendRequest();
                return true;
            }
        });
    }


    /**
     * 给朋友发送添加请求
     */
    private void sendRequest() {
        showContent();
        new Thread(new Runnable() {
            public void run() {
                try {
                    UserEntity user = ChatApplication.getInstance().getUser();
                    NewFriendParam param = new NewFriendParam(user.getNickName(), user.getImage(), ViewUtils.getTextTrimmed(validationEdit));
                    // The JSON of param travels as the request reason; if this call throws,
                    // neither cache below is written.
                    EMClient.getInstance().contactManager().addContact(friend.getUserId(), GsonUtil.toJson(param));
                    new NewUserCache(getContext()).saveUser(friend);
                    saveInviteMessage();
                    runOnUiThread(new Runnable() {
                        public void run() {
                            hideAll();
                            String s = getResources().getString(R.string.send_successful);
                            Toast.makeText(getApplicationContext(), s, Toast.LENGTH_SHORT).show();
                            // Only the success path closes the screen; the failure path below
                            // keeps it open with a toast.
                            finish();
                        }
                    });
                } catch (Exception e) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            hideAll();
                            String s1 = getResources().getString(R.string.Request_add_buddy_failure);
                            Toast.makeText(getApplicationContext(), s1 + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * 在db中保存等待中的邀请消息，已有同一用户的消息时不再保存
     */
    private void saveInviteMessage() {
        // Runs on sendRequest's worker thread; the loop matches on the from id alone, so an
        // existing entry for this user in any status blocks a new one.
        InviteMessageDao inviteMessageCache = new InviteMessageDao(getContext());
        for (InviteMessage inviteMessage : inviteMessageCache.getAll()) {
            if (inviteMessage.getFrom().equals(friend.getUserId())) {
                return;
            }
        }
        InviteMessage message = new InviteMessage();
        message.setFrom(friend.getUserId());
        message.setTime(System.currentTimeMillis());
        Logger.logInfo("添加一条等待信息");
        message.setStatus(InviteMessage.InviteMesageStatus.WAIT);
        // The new entry holds the target's id in its from field, the current time and WAIT status.
        inviteMessageCache.save(message);
    }
}
