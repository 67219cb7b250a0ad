/*
 * Lets a user sign in with a phone number and password or through WeChat authorization, then opens
 * IndexActivity, closes itself, or sends the user to RegRexActivity with active_type "3". onCreate
 * builds the presenter, prefills saved credentials and wires every button to one click listener,
 * and the presenter reports back through loginCallback. Password login goes straight to
 * updateOrderStatus. WeChat login first fills userEntity in authListener and calls getOrder with
 * the openId, and the callbacks onCodeSent and onCodeVerified carry on from that entity.
 * Coordinates come from the "USER_INFO" preferences, which the success callbacks also write to.
 */
package com.aw.citycommunity.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.ui.activity.base.BaseAppCompatActivity;
import com.aw.citycommunity.wxapi.CheckActivity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.string.StringUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import api.callback.UserCallback;

import api.listener.LoginCallback;

import listener.SafeClickListener;

import app.presenter2.LoginPresenter;

import app.presenter2.LoginPresenter;

import app.util.ActivityNavigator;
import app.util.Logger;
import app.util.ToastUtil;

import java.util.Map;

/**
 * 登录界面
 */
public class LoginActivity extends BaseAppCompatActivity {
    /**
     * Intent extra read in onResume that picks where a telephone-bound login goes: absent or "1"
     * opens IndexActivity, "2" only closes this screen, and any other value leaves the screen
     * open.
     */
    public static final String WELCOME_KEY = "WEL_COME";
    private EditText usernameEdit;
    private EditText passwordEdit;
    private TextView loginButton;
    private TextView registerButton;
    private TextView forgetPwdView;
    private ImageView qqLoginImg, wxLoginImg, exitImg;
    private LoginPresenter loginPresenter;
    /**
     * Set from the authorization map in authListener.onComplete, then copied into userEntity;
     * openId is also saved to preferences in onUserUpdated.
     */
    private String openId;
    private String avatarUrl;
    /**
     * Carries the WeChat profile (avatar, openId, sex, nickname) from onComplete to
     * createOrderWithItems and to RegRexActivity as "extra_openid_user".
     */
    private UserEntity userEntity;
    /**
     * Shared by both flows: the login button and onUserRegistered fill them from the edit boxes,
     * while onComplete overwrites username with the WeChat nickname.
     */
    private String username, password;

    /**
     * Refreshed in each onResume; onNewIntent calls setIntent so a reused instance reads the
     * newest extra.
     */
    private String welcomeFlag;

    /**
     * "USER_INFO" holds the saved telephone and password, the openid, the auto_login flag and the
     * last lat/lng; one editor is created up front and reused by both success callbacks.
     */
    private SharedPreferences userInfoPrefs;
    private SharedPreferences.Editor prefsEditor;
    private String latitude, longitude;
    /**
     * Values for the "active_type" extra sent to RegRexActivity; the callbacks send "3" for the
     * case where the returned user has no telephone.
     */
    public static final String ACTIVE_TYPE_REGISTER = "1";
    public static final String ACTIVE_TYPE_FORGET_PWD = "2";
    private String sex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Creates the presenter, preferences and views; it must run after setContentView because
        // it calls findViewById.
        applyTransitionAnim();
    }

    @Override
    protected void onResume() {
        super.onResume();

        welcomeFlag = getIntent().getStringExtra(WELCOME_KEY);
    }

    private void applyTransitionAnim() {
        // loginCallback is a field initializer, so it already exists by the time onCreate reaches
        // this line.
        loginPresenter = new LoginPresenter(this, loginCallback);
        userEntity = new UserEntity();
        userInfoPrefs = getSharedPreferences("USER_INFO", Context.MODE_PRIVATE);
        prefsEditor = userInfoPrefs.edit();
        usernameEdit = (EditText) findViewById(R.id.login_username_et);
        passwordEdit = (EditText) findViewById(R.id.login_pwd_et);
        // These locals shadow the username/password fields; the boxes are prefilled only when both
        // saved values are non-empty.
        String username = userInfoPrefs.getString("user_info_telephone", "");
        String password = userInfoPrefs.getString("user_info_password", "");
        if (StringUtil.isEmpty(username) || StringUtil.isEmpty(password)) {

        } else {
            usernameEdit.setText(username);
            passwordEdit.setText(password);
        }

        loginButton = (TextView) findViewById(R.id.login_btn);
        registerButton = (TextView) findViewById(R.id.login_reg_btn);
        exitImg = (ImageView) findViewById(R.id.login_exit_img);
        loginButton.setOnClickListener(clickListener);
        registerButton.setOnClickListener(clickListener);

        // 其他登录点击事件
        qqLoginImg = (ImageView) findViewById(R.id.login_qq_img);
        wxLoginImg = (ImageView) findViewById(R.id.login_wx_img);
        forgetPwdView = (TextView) findViewById(R.id.loing_forget_pwd_tv);

        forgetPwdView.setOnClickListener(clickListener);
        qqLoginImg.setOnClickListener(clickListener);
        wxLoginImg.setOnClickListener(clickListener);
        exitImg.setOnClickListener(clickListener);
    }

    /**
     * One listener for every button on the screen, dispatched by view id.
     */
    SafeClickListener clickListener = new SafeClickListener() {
        @Override
        protected void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.login_exit_img://关闭当前界面
                    finish();
                    break;
                case R.id.login_btn://登录按钮
                    username = usernameEdit.getText().toString().trim();
                    password = passwordEdit.getText().toString().trim();
                    // When no location has been saved, fixed default coordinates are sent instead.
                    latitude = userInfoPrefs.getString("user_info_lat", "38.465839");
                    longitude = userInfoPrefs.getString("user_info_lng", "115.057407");
                    Logger.logInfo(username + "============经纬度:" + latitude + "," + longitude);
                    // Sends the trimmed input and coordinates to the presenter; results come back
                    // through loginCallback.
                    loginPresenter.updateOrderStatus(username, password, latitude, longitude);
                    break;
                case R.id.login_reg_btn: //注册按钮
                    Bundle bundleReg = new Bundle();
                    // Registration and forgot-password open the same screen and differ only in
                    // active_type ("1" here, "2" below).
                    bundleReg.putString("active_type", ACTIVE_TYPE_REGISTER);
                    ActivityNavigator.start(LoginActivity.this, RegRexActivity.class, bundleReg);
                    break;
                case R.id.loing_forget_pwd_tv: //忘记密码按钮
                    Bundle bundleForgetPwd = new Bundle();
                    bundleForgetPwd.putString("active_type", ACTIVE_TYPE_FORGET_PWD);
                    ActivityNavigator.start(LoginActivity.this, RegRexActivity.class, bundleForgetPwd);
                    break;
                case R.id.login_wx_img://微信登录
                    SHARE_MEDIA share_media = SHARE_MEDIA.WEIXIN;
                    share_media.toSnsPlatform();
                    // Static field, so the chosen login type outlives this instance.
                    loginType = LOGIN_TYPE_WEIXIN;
                    // The profile fetch is asynchronous; its result arrives in authListener.
                    UMShareAPI.get(LoginActivity.this).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                    break;
                case R.id.login_qq_img:
                    ActivityNavigator.start(LoginActivity.this, CheckActivity.class);
            }
        }
    };
    /**
     * Starts at 0 and is set to LOGIN_TYPE_WEIXIN when the WeChat button is tapped.
     */
    public static int loginType = 0;
    public static int LOGIN_TYPE_WEIXIN = 1;
    public static int LOGIN_TYPE_QQ = 2;

    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            ToastUtil.showToast("正在调用微信授权,请稍候...");
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Reads the "iconurl", "openid", "name" and "gender" keys; lat/lng are read again so
            // the later createOrderWithItems call uses the current saved position.
            avatarUrl = data.get("iconurl");
            openId = data.get("openid");
            username = data.get("name");
            String gender = data.get("gender");
            latitude = userInfoPrefs.getString("user_info_lat", "38.465839");
            longitude = userInfoPrefs.getString("user_info_lng", "115.057407");

            // For example, gender "男" gives sex "1"; "女" or any other string gives "2".
            if (gender.equals("男")) {
                sex = "1";
            } else {
                sex = "2";
            }

            userEntity.setImage(avatarUrl);
            userEntity.setOpenId(openId);
            userEntity.setSex(sex);
            userEntity.setNickName(username);
            // userEntity is filled before this call because onCodeSent and onCodeVerified read it.
            loginPresenter.getOrder(openId);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(context, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(context, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Declared as LoginCallback but built from UserCallback, overriding only the results this
     * screen reacts to.
     */
    LoginCallback loginCallback = new UserCallback() {

        @Override
        public void onLogoutStart() {

        }

        @Override
        public void onUserRegistered(ResponseEntity<UserEntity> responseEntity) {
            username = usernameEdit.getText().toString().trim();
            password = passwordEdit.getText().toString().trim();

            //保存用户信息至本地
            prefsEditor.putString("user_info_telephone", username);
            prefsEditor.putString("user_info_password", password);
            prefsEditor.putBoolean("auto_login", true);
            // commit writes synchronously, so the credentials are stored before the activity is
            // finished.
            prefsEditor.commit();

            // An empty telephone in the returned user opens RegRexActivity with active_type "3"
            // and closes this screen; otherwise welcomeFlag picks the destination.
            if (StringUtil.isEmpty(responseEntity.getResult().getTelephone())) {
                Bundle bundle = new Bundle();
                bundle.putString("active_type", "3");
                ActivityNavigator.startAndFinish(LoginActivity.this, RegRexActivity.class, bundle);

            } else {
                if (TextUtils.isEmpty(welcomeFlag)) {
                    ActivityNavigator.startAndFinish(LoginActivity.this, IndexActivity.class);
                } else {
                    if ("1".equals(welcomeFlag)) {
                        ActivityNavigator.startAndFinish(LoginActivity.this, IndexActivity.class);
                    } else if ("2".equals(welcomeFlag)) {
                        LoginActivity.this.finish();
                    }
                }
            }
        }

        @Override
        public void onUserUpdated(ResponseEntity<UserEntity> responseEntity) {
            prefsEditor.putString("user_info_openid", openId);
            prefsEditor.putBoolean("auto_login", true);
            prefsEditor.commit();
            if (StringUtil.isEmpty(responseEntity.getResult().getTelephone())) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("extra_openid_user", userEntity);
                bundle.putString("active_type", "3");
                ActivityNavigator.startAndFinish(LoginActivity.this, RegRexActivity.class, bundle);
            } else {
                if (TextUtils.isEmpty(welcomeFlag)) {
                    ActivityNavigator.startAndFinish(LoginActivity.this, IndexActivity.class);
                } else {
                    if ("1".equals(welcomeFlag)) {
                        ActivityNavigator.startAndFinish(LoginActivity.this, IndexActivity.class);
                    } else if ("2".equals(welcomeFlag)) {
                        LoginActivity.this.finish();
                    }
                }
            }
        }

        @Override
        public void onCodeSent(ResponseEntity<String> entity) {
            loginPresenter.createOrderWithItems(userEntity.getOpenId(),
                    userEntity.getNickName(), userEntity.getSex(),
                    latitude, longitude, userEntity.getImage());
        }

        @Override
        public void onCodeVerified(ResponseEntity<String> entity) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("extra_openid_user", userEntity);
            bundle.putString("active_type", "3");
            ActivityNavigator.startAndFinish(LoginActivity.this, RegRexActivity.class, bundle);
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the social SDK so that authorization started by
        // getPlatformInfo can report to authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so onResume reads WELCOME_KEY from the latest launch.
        setIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the SDK state tied to this activity.
        UMShareAPI.get(this).release();
    }

}
