/*
 * Lets the user enter an amount for a QR code identified by the EXTRA_QRID extra. MoneyUtil limits
 * the input to 0.01–50000.00. On submit the amount is parsed, capped at 50000, and sent to the
 * presenter with the user id and QR id. It is also returned to the caller under "scanAmount", and
 * the screen finishes without waiting for the presenter's callback.
 */
package com.aw.citycommunity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.aw.citycommunity.util.MoneyUtil;


import callback.ScanCallback;

import app.presenter.QrPayApi;

import app.presenter2.ScanPresenterImpl;

import app.util.ToastUtil;

public class ScanSetAmountActivity extends TitleActivity
        implements View.OnClickListener{

    private String qrId;
    public final static String EXTRA_QR_ID = "EXTRA_QRID";
    private EditText amountEdit;
    private Button submitButton;
    private double amount;
    private QrPayApi presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_scan_set_amount, "设置金额");

        qrId = getIntent().getStringExtra(EXTRA_QR_ID);

        applyTransitionAnim();
    }

    private void applyTransitionAnim() {
        presenter = new ScanPresenterImpl(this, payCallback);

        amountEdit = (EditText) findViewById(R.id.amount_et);
        MoneyUtil.limitAmount(amountEdit, 0.01, 50000.00);
        submitButton = (Button) findViewById(R.id.submit_btn);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

            case R.id.submit_btn:
                // An empty or whitespace-only field stops here with a toast, before any parsing.
                if(TextUtils.isEmpty(amountEdit.getText().toString().trim())){
                    ToastUtil.showToast("设置的金额不能为空");
                    return;
                }else {
                    amount = Double.parseDouble(amountEdit.getText().toString().trim());

                    // Caps the value, e.g. 60000 becomes 50000.00, while 49999.99 passes
                    // unchanged.
                    if(amount >= 50000){
                        amount = 50000.00;
                    }
                }

                // Without a QR id nothing is sent or returned, and the screen stays open with a
                // toast.
                if(!TextUtils.isEmpty(qrId)){
                    presenter.updateQrCode(ChatApplication.getInstance().getUser().getUserId(),
                            qrId, amount);
                    Intent intent = new Intent();
                    intent.putExtra("scanAmount", amount);
                    // finish() follows right after the update request is started, so the caller
                    // receives the amount regardless of how the update turns out.
                    setResult(0x000CF3, intent);
                    finish();
                }else{
                    ToastUtil.showToast("发生未知错误，请返回上一步重试");
                }
                break;
        }
    }

    api.listener.ScanCallback payCallback = new ScanCallback() {

    };
}
