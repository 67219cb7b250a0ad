/*
 * Lets the logged-in user confirm their phone with a verification code before setting or changing
 * a payment password. onCreate reads the user and the mode extra, then applyTransitionAnim builds
 * a LoginPresenter with responseListener and wires both buttons to one click listener. Tapping
 * get-code starts a 60-second VerifyCodeTimer on that button and calls cancelOrder with the phone
 * and a type string. Tapping submit calls confirmOrder with the same pair plus the trimmed code. A
 * result in responseListener opens SetPayPwdActivity, and the timer is cancelled on back press and
 * on destroy.
 */
package com.aw.citycommunity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.aw.citycommunity.util.AppManager;
import com.aw.citycommunity.util.VerifyCodeTimer;
import com.zenriren.bean.ResponseEntity;

import app.presenter.OrderApi;
import app.presenter2.LoginPresenter;
import api.callback.UserCallback;
import api.listener.LoginCallback;
import listener.SafeClickListener;

public class SetPayPwdRexPhoneActivity extends TitleActivity {
    public static final int STATUS_SET_PAY_PWD = 1;//设置支付密码
    public static final int STATUS_CHANGE_PAY_PWD = 2;//修改支付密码
    /**
     * Intent key read in onCreate; callers pass STATUS_SET_PAY_PWD or STATUS_CHANGE_PAY_PWD under
     * it.
     */
    public static final String EXTRA_PWD_STATUS = "extra_pwd_status";
    private OrderApi verifyPresenter;
    TextView getCodeButton;
    private EditText verifyCodeEdit;
    /**
     * Holds only the most recent timer, because each get-code tap replaces it; onBackPressed and
     * onDestroy cancel whichever one it holds.
     */
    private VerifyCodeTimer countDownTimer;
    private UserEntity user;
    private int pwdStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_set_pay_pwd_rex_phone);
        // Registered with AppManager here and removed in onDestroy, so the two calls stay paired.
        AppManager.getInstance().pushActivity(this);
        user = ChatApplication.getInstance().getUser();
        // A missing extra yields 0, which falls into the else branch of each status check below.
        pwdStatus = getIntent().getIntExtra(EXTRA_PWD_STATUS, 0);//获取将要设置支付密码还是再次修改支付密码
        // Must run after pwdStatus is read, because the title is chosen from it.
        applyTransitionAnim();
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    private void applyTransitionAnim() {
        // responseListener is a field initializer, so it is already assigned when onCreate reaches
        // this line.
        verifyPresenter = new LoginPresenter(this, responseListener);
        getCodeButton = (TextView) findViewById(R.id.tv_get_verify);
        verifyCodeEdit = (EditText) findViewById(R.id.et_verify);
        Button verifyCodeButton = (Button) findViewById(R.id.set_pay_pwd_btn);
        if (STATUS_CHANGE_PAY_PWD == pwdStatus) {
            setTitle(getString(R.string.change_pay_pwd));
        } else {
            setTitle(getString(R.string.set_pay_pwd));
        }


        verifyCodeButton.setOnClickListener(clickListener);
        getCodeButton.setOnClickListener(clickListener);
    }

    /**
     * Does not read the response body; it opens SetPayPwdActivity with 1 under
     * extra_pay_pwd_status.
     */
    LoginCallback responseListener = new UserCallback() {
        @Override
        public void onLoginResult(ResponseEntity<String> response) {
            Intent payIntent = new Intent(SetPayPwdRexPhoneActivity.this, SetPayPwdActivity.class);
            payIntent.putExtra("extra_pay_pwd_status", 1);
            startActivity(payIntent);
        }
    };
    SafeClickListener clickListener = new SafeClickListener() {
        @Override
        protected void onSafeClick(View v) {
            switch (v.getId()) {
                //发送验证码
                case R.id.tv_get_verify:
                    // 60 * 1000 ms in total with a 1000 ms step gives sixty one-second ticks; a
                    // new timer is made on every tap.
                    countDownTimer = new VerifyCodeTimer(60 * 1000, 1000, getCodeButton);
                    countDownTimer.start();
                    // "5" is sent for STATUS_SET_PAY_PWD and "6" for any other status; the submit
                    // branch below uses the same mapping, so the code is checked under the type it
                    // was requested with.
                    if (pwdStatus == STATUS_SET_PAY_PWD) {
                        //设置支付密码
                        verifyPresenter.cancelOrder(user.getTelephone(), "5");
                    } else {
                        //修改支付密码
                        verifyPresenter.cancelOrder(user.getTelephone(), "6");
                    }
                    break;
                case R.id.set_pay_pwd_btn:
                    // The typed code is trimmed before sending, and an empty field is still sent
                    // as an empty string.
                    if (pwdStatus == STATUS_SET_PAY_PWD) {
                        //设置支付密码
                        verifyPresenter.confirmOrder(user.getTelephone(), "5", verifyCodeEdit.getText().toString().trim());
                    } else {
                        //修改支付密码
                        verifyPresenter.confirmOrder(user.getTelephone(), "6", verifyCodeEdit.getText().toString().trim());
                    }
                    break;
            }
        }
    };

    @Override
    protected View getVaryTargetView() {
        return findViewById(R.id.pwd_rex_phone_root_view);
    }

    @Override
    public void onBackPressed() {
        // Cancels before the normal back handling runs; onDestroy repeats the same null-checked
        // cancel.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onBackPressed();
    }
}
