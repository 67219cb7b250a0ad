/*
 * Withdraws balance to the user's bound Alipay account. The screen shows the passed BalanceEntity
 * and masks the account taken from the current user. A TextWatcher on the amount field enables
 * submit only for amounts of at least 2, and it shows the 0.5% fee and the amount received.
 * Submitting needs a non-empty amount and a payment password: without one, a dialog offers to set
 * it; otherwise a password dialog calls back onPasswordInput, which checks the amount against the
 * balance and starts a two-step request. The presenter's callbacks pass the first reply into
 * startTask and then show a result dialog.
 */
package com.aw.citycommunity.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.BalanceEntity;
import com.aw.citycommunity.entity.BalancePaySuccessEntity;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.aw.citycommunity.widget.CashResultDialog;
import com.aw.citycommunity.widget.CommonTipDialog;
import com.aw.citycommunity.widget.PayPasswordDialog;
import com.zenriren.bean.ResponseEntity;

import api.callback.BalanceCallback;

import app.databinding.ChargeToCashBinding;


import listener.SafeClickListener;

import app.presenter.TaskApi;

import app.presenter2.BalancePresenter;

import app.util.ToastUtil;

import java.math.RoundingMode;
import java.text.NumberFormat;

/**
 * 到账提现.
 */
public class ToCashActivity extends TitleActivity implements PayPasswordDialog.OnPasswordInputListener {
    private EditText amountEt;

    /**
     * Intent key for the BalanceEntity. It must be present, since its money is displayed and its
     * Alipay flag is updated during setup.
     */
    public static final String EXTRA_CHARGE_AMOUNT = "extra_charge_amount";
    public static final int REQUEST_CODE = 2275;
    private BalanceEntity balance;
    private TaskApi cashPresenter;
    private UserEntity user;
    private ChargeToCashBinding binding;
    private TextView aliAccountTv;
    private TextView withdrawAllTv;
    private TextView balanceTv;
    private Button submitBtn;
    private LinearLayout feeLayout;
    private TextView receiveTv;  // 到账金额
    private TextView feeTv;      // 手续费
    private TextView hintTv;     // 提现金额少于2
    /**
     * Tracks whether the user has an Alipay account; refreshAliAccount keeps it in step with the
     * balance's flag.
     */
    boolean aliBound = false;

    private boolean submitting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_charge_to_cash);
        setTitle("余额提现");

        user = ChatApplication.getInstance().getUser();
        balance = (BalanceEntity) getIntent().getSerializableExtra(EXTRA_CHARGE_AMOUNT);
        applyTransitionAnim();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user is read again from the application on every resume, so the account line
        // reflects the user the application holds at that moment.
        user = ChatApplication.getInstance().getUser();
        refreshAliAccount();
    }

    private void applyTransitionAnim() {
        // The binding is created first because every view field below comes from it.
        binding = DataBindingUtil.bind(findViewById(R.id.activity_charge_to_cash));

        cashPresenter = new BalancePresenter(ToCashActivity.this, cashCallback);
        feeLayout = binding.moneyLayout;
        receiveTv = binding.reallyMoneyText;
        feeTv = binding.poundageText;
        hintTv = binding.notEnoughText;
        aliAccountTv = binding.chargeText;
        aliAccountTv.setOnClickListener(clickListener);
        withdrawAllTv = binding.allText;
        withdrawAllTv.setOnClickListener(clickListener);
        balanceTv = binding.cashChargeText;
        balanceTv.setText("" + balance.getMoney());
        amountEt = binding.amountInput;
        submitBtn = binding.submitButton;
        submitBtn.setOnClickListener(clickListener);
        amountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A new formatter is made on each change. It keeps at most two decimals and starts
                // with rounding down for the received amount.
                NumberFormat numberFormat = NumberFormat.getNumberInstance();
                numberFormat.setMaximumFractionDigits(2);
                numberFormat.setRoundingMode(RoundingMode.DOWN);
                if (!TextUtils.isEmpty(s)) {
                    String str = s.toString();
                    double amount;
                    try {
                        // Text that is not a number counts as 0, which falls into the
                        // below-minimum branch.
                        amount = Double.parseDouble(str);
                    } catch (NumberFormatException e) {
                        amount = 0;
                    }
                    // Example: 100 gives 99.5 received (100 × 0.995, rounded down) and a 0.5 fee
                    // (100 × 0.005, rounded up). The rounding switch must come after the received
                    // amount is formatted, because both use the same formatter.
                    if (amount >= 2) {
                        submitBtn.setBackgroundResource(R.drawable.blue_btn_bg);
                        submitBtn.setEnabled(true);
                        feeLayout.setVisibility(View.VISIBLE);
                        hintTv.setVisibility(View.GONE);
                        receiveTv.setText(numberFormat.format(amount * 0.995f) + "元");
                        numberFormat.setRoundingMode(RoundingMode.UP);
                        feeTv.setText(numberFormat.format(amount * 0.005f) + "元");
                    } else {
                        submitBtn.setEnabled(false);
                        submitBtn.setBackgroundResource(R.drawable.unuse_btn_bg);
                        feeLayout.setVisibility(View.GONE);
                        hintTv.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Clearing the field hides the fee and shows the hint, but it leaves the
                    // button's enabled state as the last typed amount set it.
                    feeLayout.setVisibility(View.GONE);
                    hintTv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        refreshAliAccount();

        binding.setBalance(balance);
    }

    private void refreshAliAccount() {
        if (!TextUtils.isEmpty(user.getAlipay())) {
            aliBound = true;
            balance.setAliBind(true);
            if (user.getAlipay().contains("@")) {
                aliAccountTv.setText(user.getAlipay().replaceAll("(\\w?)(\\w+)(\\w)(@\\w+\\.[a-z]+(\\.[a-z]+)?)", "$1****$3$4"));
            } else {
                aliAccountTv.setText(user.getAlipay().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            }
        } else {
            aliBound = false;
            balance.setAliBind(false);
            aliAccountTv.setText("去绑定");
        }
    }



    /**
     * Clicks arrive through SafeClickListener's onSafeClick and are handled by view id.
     */
    SafeClickListener clickListener = new SafeClickListener() {
        @Override
        protected void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.charge_to_cash_ali_bind_tv:
                    startActivity(new Intent(ToCashActivity.this, AliBindActivity.class));
                    break;
                case R.id.charge_to_cash_all_tv:
                    // Filling in the whole balance fires the TextWatcher, which recomputes the fee
                    // and the button state. The cursor is then moved to the end of the text.
                    amountEt.setText("" + balance.getMoney());
                    Editable s = amountEt.getText();  //获取EditText的文本对象
                    Selection.setSelection(s, s.length());
                    amountEt.requestFocus();
                    break;
                case R.id.charge_to_cash_submit_btn:
                    // Only a non-empty amount goes on. A missing payment password leads to the
                    // set-password screen, opened with extra_pwd_status 1, instead of the password
                    // prompt.
                    if (!TextUtils.isEmpty(amountEt.getText().toString().trim())) {
                        if (TextUtils.isEmpty(ToCashActivity.this.user.getPayPwd())) {
                            final CommonTipDialog tipDialog = new CommonTipDialog(ToCashActivity.this, "温馨提示", "您还未设置支付密码是否去设置");
                            tipDialog.setOnCancelListener(new CommonTipDialog.OnCancelListener() {
                                @Override
                                public void onConfirm() {
                                    tipDialog.dismiss();
                                }
                            });
                            tipDialog.setOnSubmitListener(new CommonTipDialog.OnSubmitListener() {
                                @Override
                                public void onConfirm() {
                                    Intent intent = new Intent(ToCashActivity.this, SetPayPwdRexPhoneActivity.class);
                                    intent.putExtra("extra_pwd_status", 1);
                                    startActivity(intent);
                                }
                            });
                            tipDialog.show();
                        } else {
                            // The activity is the dialog's listener, so the entered password
                            // arrives in onPasswordInput.
                            new PayPasswordDialog(ToCashActivity.this, ToCashActivity.this).show();
                        }

                    } else {
                        ToastUtil.showToast("请输入金额");
                    }
                    break;
            }
        }
    };

    @Override
    protected View getVaryTargetView() {
        return findViewById(R.id.activity_charge_to_cash);
    }

    /**
     * The TextWatcher only enforces the minimum of 2, so the upper limit of the balance is checked
     * here. The trimmed text is sent as typed, not the formatted value.
     */
    @Override
    public void onPasswordInput(String pwd) {
        String amount = amountEt.getText().toString().trim();
        double amountTemp = Double.parseDouble(amount);
        if (amountTemp <= balance.getMoney()) {
            cashPresenter.assignTask(user.getUserId(), amount, pwd);
        } else {
            ToastUtil.showToast("您所申请的提现金额不能大于您的余额!");
        }
    }

    /**
     * Two-step flow: the reply to assignTask arrives in onBalanceExtraResult and is passed
     * straight to startTask. Later replies show a result dialog, type 1 with the success details
     * or type 2 with none.
     */
    api.listener.BalanceCallback cashCallback = new BalanceCallback() {
        @Override
        public void onBalanceExtraResult(ResponseEntity<String> entity) {
            cashPresenter.startTask(entity.getResult());
        }

        @Override
        public void onBalancePaySuccess(ResponseEntity<BalancePaySuccessEntity> entity) {
            showResultDialog(1, entity.getResult());
        }

        @Override
        public void onBalanceActionResult(ResponseEntity<String> entity) {
            showResultDialog(2, null);
        }
    };

    /**
     * Confirming closes this activity only for type 1; type 2 leaves the user on the form.
     */
    private void showResultDialog(final int type, BalancePaySuccessEntity success) {
        final CashResultDialog resultDialog = new CashResultDialog(this, type, success);
        resultDialog.show();
        resultDialog.setOnConfirmListener(new CashResultDialog.CashResultConfirmListener() {
            @Override
            public void onConfirm() {
                if (type == 1) {
                    ToCashActivity.this.finish();
                }
            }
        });
    }

}
