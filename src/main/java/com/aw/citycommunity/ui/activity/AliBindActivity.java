/*
 * Shows whether the current user has an Alipay account bound, decided once in onCreate from
 * whether the user's Alipay field is empty. Bound users see the account and an unbind label,
 * others see the tips and a bind label; in both states the button opens CheckAliActivity. The
 * activity registers itself with AppManager on create and removes itself on destroy.
 */
package com.aw.citycommunity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.aw.citycommunity.util.AppManager;

import listener.SafeClickListener;

/**
 * 支付宝绑定
 * 1.判断用户是否绑定，如果已经绑定则显示另外一个界面 ，该界面显示用户信息
 * 2.没有绑定则绑定支付宝
 * 界面类型包含两个 1 基本信息 2 绑定界面
 *
 */
public class AliBindActivity extends TitleActivity {

    /**
     * Set only in onCreate, so the layout reflects the user as loaded when the screen was created.
     */
    private boolean bound = false;
    private UserEntity user;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        attachContentLayout(R.layout.activity_ali_bind);

        setTitle("绑定支付宝");

        AppManager.getInstance().pushActivity(this);
        user = ChatApplication.getInstance().getUser();
        bound = !TextUtils.isEmpty(user.getAlipay());
        applyTransitionAnim();
    }


    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy, pairing with the pushActivity call in onCreate.
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    private void applyTransitionAnim() {

        LinearLayout tipsLayout = (LinearLayout) findViewById(R.id.ali_bind_tips_layout);
        LinearLayout infoLayout = (LinearLayout) findViewById(R.id.ali_bind_info_layout);
        Button buttonSubmit = (Button) findViewById(R.id.ali_bind_submit_btn);
        TextView tvAccount = (TextView) findViewById(R.id.ali_bind_account_tv);
        buttonSubmit.setOnClickListener( submitListener);
        if (bound) {

            buttonSubmit.setText("解绑");
            infoLayout.setVisibility(View.VISIBLE);
            tipsLayout.setVisibility(View.GONE);
            tvAccount.setText(user.getAlipay());
        } else {
            buttonSubmit.setText("立即绑定");
            infoLayout.setVisibility(View.GONE);
            tipsLayout.setVisibility(View.VISIBLE);

        }

    }

    /**
     * The same screen opens for both bind and unbind; the id check ignores clicks from any other
     * view.
     */
    SafeClickListener submitListener = new SafeClickListener() {
        @Override
        protected void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.ali_bind_submit_btn :{
                    Intent i = new Intent( AliBindActivity.this, CheckAliActivity.class);
                    startActivity(i);
                }
                break;
            }
        }
    };
}
