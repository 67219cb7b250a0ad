/*
 * Shows the current user's nickname on a security settings screen and routes row taps. The
 * password row opens ResetPwdActivity in the with-old-password mode, while the telephone row does
 * nothing.
 */
package com.aw.citycommunity.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.ui.activity.base.TitleActivity;

import app.util.ActivityNavigator;

import listener.SafeClickListener;

/**
 * 安全设置
 */
public class SafeActivity extends TitleActivity {

    private TextView userNameView;
    private RelativeLayout telephoneLayout, pwdLayout;
    private UserEntity user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_safe, "安全设置");

        // The user is read once at creation, and the nickname is set from it only once, so it does
        // not change while the screen stays open.
        user = ChatApplication.getInstance().getUser();

        applyTransitionAnim();
    }

    private void applyTransitionAnim() {
        userNameView = (TextView) findViewById(R.id.safe_user_name_tv);
        telephoneLayout = (RelativeLayout) findViewById(R.id.safe_change_telephone_rl);
        pwdLayout = (RelativeLayout) findViewById(R.id.safe_change_pwd_rl);

        userNameView.setText(user.getNickName());
        telephoneLayout.setOnClickListener(clickListener);
        pwdLayout.setOnClickListener(clickListener);
    }

    SafeClickListener clickListener = new SafeClickListener() {
        @Override
        protected void onSafeClick(View v) {
            switch (v.getId()){

                case R.id.safe_change_telephone_rl:
                    break;

                case R.id.safe_change_pwd_rl:
                    Bundle bundle = new Bundle();
                    // This mode makes ResetPwdActivity show the old-password row and send the
                    // logged-in user's id; no reg_telephone extra is passed.
                    bundle.putString(ResetPwdActivity.EXTRA_RESET_TYPE, ResetPwdActivity.TYPE_WITH_OLD_PWD);
                    ActivityNavigator.startActivity(SafeActivity.this, ResetPwdActivity.class, bundle);
                    break;
            }
        }
    };

}
