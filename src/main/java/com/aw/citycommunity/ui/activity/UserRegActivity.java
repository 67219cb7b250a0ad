/*
 * Final sign-up screen: it takes the phone number and code handed on by the verification step,
 * then checks the nickname and both password fields. It sends all four values through
 * LoginPresenter, which reports back to regCallback. On success the user is told to log in,
 * LoginActivity opens and this screen closes.
 */
package com.aw.citycommunity.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.zenriren.bean.ResponseEntity;

import api.callback.UserCallback;
import api.listener.LoginCallback;
import app.presenter.OrderApi;
import app.presenter2.LoginPresenter;
import app.util.ActivityNavigator;
import app.util.ToastUtil;

/**
 * 注册: the last step after the phone code is verified (RegRexActivity type 1). Nickname and
 * password are sent with the phone and code to REGISTER (LoginPresenter.rateOrder).
 */
public class UserRegActivity extends TitleActivity {

    private EditText nickNameEdit, pwdEdit, confirmPwdEdit;
    private Button submitButton;
    private OrderApi presenter;
    private String telephone, activeCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_user_reg);
        setTitle("注册");

        // Both extras are read once. getStringExtra gives null when the caller did not put them,
        // and that null is passed to the presenter as it is.
        telephone = getIntent().getStringExtra(RegRexActivity.EXTRA_REG_TELEPHONE);
        activeCode = getIntent().getStringExtra(RegRexActivity.EXTRA_ACTIVE_CODE);
        // regCallback is a field initializer, so it is already set when the presenter is built
        // here.
        presenter = new LoginPresenter(this, regCallback);

        nickNameEdit = (EditText) findViewById(R.id.user_reg_nick_name_et);
        pwdEdit = (EditText) findViewById(R.id.user_reg_pwd_et);
        confirmPwdEdit = (EditText) findViewById(R.id.user_reg_confirm_pwd_et);
        submitButton = (Button) findViewById(R.id.user_reg_submit_btn);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The passwords are trimmed too, so leading or trailing spaces neither count
                // toward the length nor take part in the match.
                String nickName = nickNameEdit.getText().toString().trim();
                String pwd = pwdEdit.getText().toString().trim();
                String confirmPwd = confirmPwdEdit.getText().toString().trim();
                // The checks run in order and only the first failure is shown. With nickname "a",
                // password "12345" and confirmation "54321", only 密码不能少于6位 appears, because 5 < 6
                // ends the chain.
                if (nickName.length() == 0) {
                    ToastUtil.showToast("请输入昵称");
                } else if (pwd.length() < 6) {
                    ToastUtil.showToast("密码不能少于6位");
                } else if (!pwd.equals(confirmPwd)) {
                    ToastUtil.showToast("两次输入的密码不一致");
                } else {
                    // rateOrder = REGISTER: telephone, password, activeCode, nickName.
                    presenter.rateOrder(telephone, pwd, activeCode, nickName);
                }
            }
        });
    }

    LoginCallback regCallback = new UserCallback() {
        @Override
        public void onUserLoaded(ResponseEntity<UserEntity> response) {
            // Only the success path is handled here; the toast is shown before LoginActivity opens
            // and this screen finishes.
            ToastUtil.showToast("注册成功，请登录");
            ActivityNavigator.startActivity(UserRegActivity.this, LoginActivity.class);
            finish();
        }
    };
}
