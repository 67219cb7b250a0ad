/*
 * Collects a six-key payment password and acts on it according to EXTRA_PAY_PWD_STATUS. In
 * STATUS_SET mode the entered password is passed on to ConfirmPayPwdActivity. In any other mode,
 * including the default 0, it is sent to the presenter's createTaskDetail as the old password, and
 * the onRechargeResult callback then opens a fresh instance of this screen in set mode. The
 * activity registers itself with AppManager on create and removes itself on destroy.
 */
package com.aw.citycommunity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.aw.citycommunity.util.AppManager;
import com.aw.citycommunity.widget.keyboard.InputFinishListener;
import com.aw.citycommunity.widget.keyboard.PasswordView;
import com.zenriren.bean.ResponseEntity;


import api.callback.BalanceCallback;

import app.presenter.TaskApi;

import app.presenter2.BalancePresenter;

import app.util.ToastUtil;

public class SetPayPwdActivity extends TitleActivity {
    public static final String EXTRA_PAY_PWD_STATUS = "extra_pay_pwd_status";
    public static final int STATUS_SET = 1;
    public static final int STATUS_CHANGE = 2;

    /**
     * Zero when the extra is missing, which behaves like STATUS_CHANGE because only STATUS_SET is
     * tested.
     */
    private int payPwdStatus = 0;
    private PasswordView passwordView;
    private TextView tipTextView;

    private TaskApi payPwdPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_set_pay_pwd);
        // Paired with removeActivity in onDestroy so AppManager only tracks live instances.
        AppManager.getInstance().pushActivity(this);
        payPwdStatus = getIntent().getIntExtra(EXTRA_PAY_PWD_STATUS, 0);
        applyTransitionAnim();
    }

    @Override
    protected void onDestroy() {
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    private void applyTransitionAnim() {
        payPwdPresenter = new BalancePresenter(this, payPwdCallback);
        tipTextView = (TextView) findViewById(R.id.set_pay_pwd_tip_tv);
        passwordView = (PasswordView) findViewById(R.id.set_pay_pwd_view);
        passwordView.setOnFinishInput(new InputFinishListener() {
            @Override
            public void onInputFinished(String pwd) {
                if (payPwdStatus == STATUS_SET) {
                    Intent intent = new Intent(SetPayPwdActivity.this, ConfirmPayPwdActivity.class);
                    intent.putExtra("extra_pay_pwd", pwd);
                    startActivity(intent);
                } else {
                    // The literal 2 and the null arguments are passed through to createTaskDetail
                    // unchanged.
                    payPwdPresenter.createTaskDetail(ChatApplication.getInstance().getUser().getUserId(), 2, null, pwd, null);
                }

            }
        });
        if (payPwdStatus == STATUS_SET) {
            // The forgot option is hidden when setting a password for the first time and shown
            // when changing one.
            passwordView.setForgot(false);
            setTitle(getString(R.string.set_pay_pwd));
            tipTextView.setText("请输入支付密码");
        } else {
            passwordView.setForgot(true);
            setTitle(getString(R.string.change_pay_pwd));
            tipTextView.setText("请输入旧支付密码");
        }
    }

    api.listener.BalanceCallback payPwdCallback = new BalanceCallback() {
        @Override
        public void onPasswordSetResult(ResponseEntity<String> responseEntity) {
            // Only shows the server message; the screen stays open.
            ToastUtil.show(responseEntity.getMessage());
        }

        @Override
        public void onRechargeResult(ResponseEntity<String> stringResponseEntity) {
            // Starts a new instance in set mode on top of this one, so the user enters the new
            // password there.
            Intent intent = new Intent(SetPayPwdActivity.this, SetPayPwdActivity.class);
            intent.putExtra(SetPayPwdActivity.EXTRA_PAY_PWD_STATUS,
                    SetPayPwdActivity.STATUS_SET);
            startActivity(intent);
        }

    };

    @Override
    protected View getVaryTargetView() {
        return findViewById(R.id.set_pay_pwd_root_view);
    }
}
