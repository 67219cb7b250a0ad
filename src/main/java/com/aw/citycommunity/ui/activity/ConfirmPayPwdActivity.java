/*
 * Second step of setting a payment password: the password from the previous screen arrives as an
 * extra, and the user enters it again in a PasswordView. The confirm button compares the two. On a
 * match the presenter is called, and its reply stores the password on the current user and closes
 * every activity tracked by AppManager.
 */
package com.aw.citycommunity.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.aw.citycommunity.util.AppManager;
import com.aw.citycommunity.widget.keyboard.InputFinishListener;
import com.aw.citycommunity.widget.keyboard.PasswordView;
import com.zenriren.bean.ResponseEntity;

import api.callback.BalanceCallback;

import listener.SafeClickListener;


import app.presenter2.BalancePresenter;

import app.presenter.TaskApi;

import app.util.ToastUtil;

public class ConfirmPayPwdActivity extends TitleActivity {

    /**
     * Must be supplied through PAY_PWD_EXTRA; the comparison calls equals on it, so a missing
     * extra throws.
     */
    private String payPwd;
    public static final String PAY_PWD_EXTRA="extra_pay_pwd";

    /**
     * Stays null until the PasswordView reports finished input; in that case the comparison fails
     * and the tip toast is shown.
     */
    private String confirmPwd;
    private TaskApi presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_confirm_pay_pwd);
        payPwd=getIntent().getStringExtra(PAY_PWD_EXTRA);
        setTitle("确认支付密码");
        applyTransitionAnim();
    }

    @Override
    protected void onDestroy() {
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    SafeClickListener confirmClickListener=new SafeClickListener() {
        @Override
        protected void onSafeClick(View v) {
            switch (v.getId()){
                case R.id.confirm_pay_pwd_btn:
                    if (payPwd.equals(confirmPwd)){
                        // Passes the user id, the literal 1, the password and two nulls; the
                        // outcome arrives on callback.
                        presenter.createTaskDetail(ChatApplication.getInstance().getUser().getUserId(),1,payPwd,null,null);
                    }else {
                        ToastUtil.showToast(getString(R.string.confirm_pwd_tips));
                    }
                    break;
            }
        }
    };

    api.listener.BalanceCallback callback=new BalanceCallback() {
        @Override
        public void onRechargeResult(ResponseEntity<String> responseEntity) {
            ToastUtil.showToast(responseEntity.getMessage());
            // Records the new password on the in-memory user before all tracked activities are
            // closed.
            ChatApplication.getInstance().getUser().setPayPwd(payPwd);
            finish();
            AppManager.getInstance().finishAllActivities();
        }

    };

    private void applyTransitionAnim(){
        presenter=new BalancePresenter(this,callback);
        PasswordView confirmPwdView=(PasswordView)findViewById(R.id.confirm_pay_pwd_view);
        Button confirmButton=(Button)findViewById(R.id.confirm_pay_pwd_btn);
        confirmButton.setOnClickListener(confirmClickListener);
        confirmPwdView.setOnFinishInput(new InputFinishListener() {
            @Override
            public void onInputFinished(String psw) {
                confirmPwd=psw;
            }
        });
        confirmPwdView.setForgot(false);
    }

    @Override
    protected View getVaryTargetView() {
        return findViewById(R.id.confirm_pay_pwd_root_view);
    }
}
