/*
 * Hosts one chat screen: the chat partner id is read from the launching intent's extras, and a
 * ChatFragment is created with those same extras as its arguments and added to the container. A
 * new intent for the same id goes to the superclass, while a different id finishes this screen and
 * restarts it with the new intent, so one chat page stays open. Back presses go to the fragment,
 * and permission results are forwarded to the permissions manager.
 */
package com.aw.citycommunity.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.aw.citycommunity.R;
import com.aw.citycommunity.ui.activity.base.BaseAppCompatActivity;
import com.hyphenate.util.EasyUtils;

import app.chat.ui.BaseChatFragment;
import app.chat.ui.ChatFragment;

/**
 * 聊天页面
 */
public class ChatActivity extends BaseAppCompatActivity {

    private BaseChatFragment chatFragment;
    /**
     * Points at this instance from onCreate until onDestroy clears it.
     */
    public ChatActivity activity;

    String userId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_chat);
        activity = this;
        //聊天对象id
        userId = getIntent().getExtras().getString("userId");
        chatFragment = new ChatFragment();
        //传入参数
        chatFragment.setArguments(getIntent().getExtras());
        // The fragment is added only in onCreate, so it receives the extras of the first intent,
        // not those of later ones.
        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activity = null;
    }


    @Override
    protected void onNewIntent(Intent intent) {
        // 保证只有一个聊天页面
        String username = intent.getStringExtra("userId");
        // userId comes from onCreate, so if the new intent has no "userId" extra, equals(null) is
        // false and the screen is finished and restarted.
        if (userId.equals(username))
            super.onNewIntent(intent);
        else {
            finish();
            startActivity(intent);
        }

    }

    @Override
    public void onBackPressed() {
        // The superclass handler is not called, so this method does not finish the activity
        // itself.
        chatFragment.onBackPressed();
        if (EasyUtils.isSingleActivity(this)) {
        }
    }

    public String getChatUserId() {
        return userId;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        // The request code is not passed on; only the permission names and grant results reach the
        // manager.
        permission.PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    /**
     * These three overrides set base-class switches: touch-outside hiding off, transitions on, and
     * the RIGHT transition mode.
     */
    @Override
    protected boolean isTouchOutsideHideEnabled() {
        return false;
    }

    @Override
    protected boolean isTransitionEnabled() {
        return true;
    }

    @Override
    protected TransitionMode getTransitionMode() {
        return TransitionMode.RIGHT;
    }
}
