/*
 * Lets a user who signed in another way set a password. The two fields are trimmed and compared,
 * and a non-empty matching value is sent through UserPresenterImpl.registerUser with the current
 * user id and every other argument null. When the callback reports the user loaded, the password
 * is saved under user_info_password in the USER_INFO preferences and the app switches to
 * IndexActivity. The back key is consumed, so pressing back does not leave this screen.
 */
package com.aw.citycommunity.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.string.StringUtil;

import app.presenter.UserApi;

import api.callback.UserCenterCallback;

import listener.SafeClickListener;


import app.presenter2.UserPresenterImpl;

import app.util.ActivityNavigator;
import app.util.ToastUtil;

public class OtherLoginSetPwdActivity extends TitleActivity {
    private EditText pwdEt;
    private EditText confirmPwdEt;
    private Button submitBtn;
    private String pwd;
    private String confirmPwd;
    private UserApi presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_other_login_set_pwd,false);
        setTitle("设置密码");
        applyTransitionAnim();
    }

    private void applyTransitionAnim() {
        presenter = new UserPresenterImpl(this, callback);
        pwdEt = (EditText) findViewById(R.id.reset_pwd_et);
        confirmPwdEt = (EditText) findViewById(R.id.reset_confirm_pwd_et);
        submitBtn = (Button) findViewById(R.id.reset_pwd_sub_btn);
        submitBtn.setOnClickListener(clickListener);
    }

    SafeClickListener clickListener = new SafeClickListener() {
        @Override
        protected void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.reset_pwd_sub_btn:///新密码
                    // Both values are trimmed, so input of only spaces counts as empty and
                    // surrounding spaces never reach the request.
                    pwd = pwdEt.getText().toString().trim();
                    confirmPwd = confirmPwdEt.getText().toString().trim();
                    if (StringUtil.isEmpty(pwd)) {
                        ToastUtil.showToast("请输入新密码");
                    } else if (!confirmPwd.equals(pwd)) {
                        ToastUtil.showToast("两次输入的密码不一致");
                    } else {
                        // pwd is kept in a field because the callback saves it to preferences
                        // after the request returns.
                        presenter.registerUser(ChatApplication.getInstance().getUser().getUserId(),null,null,
                                null,null,null,null,null,null,null,pwd);
                    }
                    break;
            }
        }
    };

    api.listener.UserCenterCallback callback=new UserCenterCallback() {
        @Override
        public void onUserLoaded(ResponseEntity<UserEntity> result) {
            ToastUtil.showToast("设定完成后可以用手机号登录");
            SharedPreferences sp = getSharedPreferences("USER_INFO", MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("user_info_password", pwd);
            editor.commit();
            ActivityNavigator.switchTo(OtherLoginSetPwdActivity.this, IndexActivity.class);
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super stops the default back handling from running, so
        // the back key does nothing on this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
