/*
 * Lets the user set a new password in one of two modes chosen by the caller's reset_type extra. In
 * the with-old-password mode the old-password row is shown and the logged-in user's id is sent. In
 * the other mode the row is hidden and only the telephone from reg_telephone identifies the
 * account. The submit click validates the three fields and calls the presenter. The presenter's
 * logout-result callback shows the server message and opens the login screen.
 */
package com.aw.citycommunity.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.string.StringUtil;

import api.listener.LoginCallback;

import api.callback.UserCallback;

import app.presenter.OrderApi;

import app.presenter2.LoginPresenter;

import app.util.ActivityNavigator;
import app.util.ToastUtil;

import listener.SafeClickListener;

/**
 * 类描述：重置密码页面
 */
public class ResetPwdActivity extends TitleActivity {

    private String newPwd, confirmPwd, oldPwd, resetType, telephone;
    private EditText newPwdEdit, oldPwdEdit, confirmPwdEdit;
    private Button submitButton;
    private OrderApi presenter;
    private RelativeLayout oldPwdLayout;

    /**
     * Reset modes read from EXTRA_RESET_TYPE; the same values are passed on to the presenter call
     * as its type argument.
     */
    public final static String TYPE_WITH_OLD_PWD = "1";
    public final static String TYPE_WITHOUT_OLD_PWD = "2";
    public final static String EXTRA_RESET_TYPE = "reset_type";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_reset_pwd);
        setTitle("重设密码");

        telephone = getIntent().getStringExtra("reg_telephone");
        resetType = getIntent().getStringExtra(EXTRA_RESET_TYPE);

        applyTransitionAnim();
    }

    private void applyTransitionAnim() {
        presenter = new LoginPresenter(this, resetCallback);

        oldPwdLayout = (RelativeLayout) findViewById(R.id.reset_old_pwd_rl);
        // The row's visibility follows the mode; any other value leaves the row as the layout
        // declares it.
        if (resetType.equals(TYPE_WITHOUT_OLD_PWD)) {
            oldPwdLayout.setVisibility(View.GONE);
        } else if (resetType.equals(TYPE_WITH_OLD_PWD)) {
            oldPwdLayout.setVisibility(View.VISIBLE);
        }

        newPwdEdit = (EditText) findViewById(R.id.reset_pwd_et);
        oldPwdEdit = (EditText) findViewById(R.id.reset_old_pwd_et);
        confirmPwdEdit = (EditText) findViewById(R.id.reset_confirm_pwd_et);
        submitButton = (Button) findViewById(R.id.reset_pwd_sub_btn);
        submitButton.setOnClickListener(submitClickListener);
    }

    SafeClickListener submitClickListener = new SafeClickListener() {
        @Override
        protected void onSafeClick(View v) {

            if (v.getId() == R.id.reset_pwd_sub_btn) {
                newPwd = newPwdEdit.getText().toString().trim();
                confirmPwd = confirmPwdEdit.getText().toString().trim();
                oldPwd = oldPwdEdit.getText().toString().trim();

                // The match check runs before the empty checks. A blank new password with a
                // non-blank confirmation therefore reports a mismatch, while two blanks pass here
                // and are caught below as missing.
                if (!newPwd.equals(confirmPwd)) {
                    ToastUtil.showToast("两次输入的密码不一致");
                    return;
                }

                // Without the old password, the user id and old password are sent as null and the
                // account is identified by the telephone extra.
                if (resetType.equals(TYPE_WITHOUT_OLD_PWD)) {
                    if (StringUtil.isEmpty((CharSequence) newPwd)) {
                        ToastUtil.showToast("请输入新密码");
                    } else if (StringUtil.isEmpty((CharSequence) confirmPwd)) {
                        ToastUtil.showToast("请再次输入新密码");
                    } else {
                        presenter.createOrder(null, TYPE_WITHOUT_OLD_PWD, null, newPwd, telephone);
                    }
                } else if (resetType.equals(TYPE_WITH_OLD_PWD)) {
                    if (StringUtil.isEmpty((CharSequence) oldPwd)) {
                        ToastUtil.showToast("原密码不能为空");
                    } else if (StringUtil.isEmpty((CharSequence) newPwd)) {
                        ToastUtil.showToast("请输入新密码");
                    } else if (StringUtil.isEmpty((CharSequence) confirmPwd)) {
                        ToastUtil.showToast("请再次输入新密码");
                    } else {
                        // The old-password mode needs a logged-in user, whose id is sent with the
                        // old and new passwords.
                        UserEntity user = ChatApplication.getInstance().getUser();
                        presenter.createOrder(user.getUserId(), TYPE_WITH_OLD_PWD, oldPwd, newPwd, telephone);
                    }
                }
            }
        }
    };

    LoginCallback resetCallback = new UserCallback() {
        @Override
        public void onLogoutResult(ResponseEntity<String> response) {

            // Runs on the presenter's result: shows the server message, then opens the login
            // screen with WEL_COME set to "1"; this activity is not finished here.
            ToastUtil.showToast(response.getMessage());

            //跳转到登陆页面
            Bundle bundle = new Bundle();
            bundle.putString("WEL_COME", "1");
            ActivityNavigator.startActivityWithExtras(ResetPwdActivity.this, LoginActivity.class, bundle);

        }
    };


}
