/*
 * Shows the signed-in user's profile through data binding and starts its editors. The user is read
 * again from ChatApplication each time the screen resumes and each time a child screen returns, so
 * the screen keeps no copy of its own. The nickname, signature and job rows start their editors
 * for a result, all under one request code. The QR code row starts its screen without waiting for
 * a result.
 */
package com.aw.citycommunity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.chat.activity.MyQrCodeActivity;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.ui.activity.base.TitleActivity;

import app.databinding.UserInfoActivityBinding;
import app.util.ActivityNavigator;

/**
 * 个人信息 (from the 我的 header): the logged-in user's profile, bound from ChatApplication's
 * user. Nickname and signature open their edit screens; 我的二维码 opens MyQrCodeActivity.
 */
public class UserInfoActivity extends TitleActivity {

    /**
     * One request code serves all three editors, and onActivityResult checks neither it nor the
     * result code, so any return from them re-binds.
     */
    private static final int REQUEST_EDIT = 2214;

    private UserInfoActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before attachContentView and the listeners below, because they
        // all use its root and rows.
        binding = UserInfoActivityBinding.inflate(getLayoutInflater());
        attachContentView(binding.getRoot(), true, "个人信息");
        binding.userInfoNicknameRl.setOnClickListener(clickListener);
        binding.userInfoIntroduceRl.setOnClickListener(clickListener);
        binding.userRqcodeRl.setOnClickListener(clickListener);
        binding.userJobRl.setOnClickListener(clickListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-binding here also covers the return from MyQrCodeActivity, which is started without a
        // result, as well as the first display.
        bindUser();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The edit screens update ChatApplication's user before finishing (2215 nickname, 2216
        // signature, 2217 job), so re-binding shows the new values.
        bindUser();
    }

    private void bindUser() {
        UserEntity user = ChatApplication.getInstance().getUser();
        binding.setUser(user);
        // executePendingBindings applies the new user at once rather than on the next frame, so
        // the views are current when bindUser returns.
        binding.executePendingBindings();
    }

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The user is fetched at click time, so each editor receives the values left by any
            // earlier edits.
            UserEntity user = ChatApplication.getInstance().getUser();
            if (v == binding.userInfoNicknameRl) {
                Intent intent = new Intent(UserInfoActivity.this, EditUserNickNameActivity.class);
                intent.putExtra(EditUserNickNameActivity.EXTRA_EDIT_NICK_NAME, user.getNickName());
                startActivityForResult(intent, REQUEST_EDIT);
            } else if (v == binding.userInfoIntroduceRl) {
                Intent intent = new Intent(UserInfoActivity.this, IntroduceActivity.class);
                intent.putExtra(IntroduceActivity.EDIT_INTRODUCE_KEY, user.getIntroduce());
                startActivityForResult(intent, REQUEST_EDIT);
            } else if (v == binding.userJobRl) {
                // JobSelectActivity saves the job, updates the user and answers 2217 ("edit_job").
                Intent intent = new Intent(UserInfoActivity.this, JobSelectActivity.class);
                intent.putExtra(JobSelectActivity.JOB_SELECT_IDEN_KEY, true);
                startActivityForResult(intent, REQUEST_EDIT);
            } else if (v == binding.userRqcodeRl) {
                ActivityNavigator.startActivity(UserInfoActivity.this, MyQrCodeActivity.class);
            }
        }
    };
}
