/*
 * Presents a screen with two choices that the back key cannot dismiss. Either choice first clears
 * the logged-in flag and the user; one button returns to login, the other turns off auto-login and
 * opens the index screen, and each clears the task.
 */
package com.aw.citycommunity.chat.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.ui.activity.IndexActivity;
import com.aw.citycommunity.ui.activity.LoginActivity;

import app.activity.ActivityStack;

import app.util.ActivityNavigator;

public class RestartAndExitActivity extends FragmentActivity implements View.OnClickListener{


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ease_activity_restart_and_exit);
        findViewById(R.id.restart_tv).setOnClickListener(this);
        findViewById(R.id.ok_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Runs before the switch, so the session is cleared for any clicked view, including ids
        // not handled below.
        ChatApplication.getInstance().setLoggedIn(false);
        ChatApplication.getInstance().setUser(null);
        switch (v.getId()) {
            case R.id.restart_tv:
                ActivityStack.getInstance().finishAllActivities();
                Bundle bundle = new Bundle();
                bundle.putString("WEL_COME", "1");
                // Every activity is finished first and the task cleared, so back cannot return to
                // screens from the old session.
                ActivityNavigator.openClearTask(this, LoginActivity.class, bundle);
                break;
            case R.id.ok_tv:
                SharedPreferences.Editor editor = getSharedPreferences("USER_INFO", Context.MODE_PRIVATE).edit();
                editor.putBoolean("auto_login", false);
                // commit writes synchronously, so auto_login is already false when IndexActivity
                // is opened.
                editor.commit();
                ActivityNavigator.openClearTask(this, IndexActivity.class);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallowing back leaves the two buttons as the only way out.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
