/*
 * Shows the user's payment-receiving QR code and lets them attach or clear an amount, save the
 * image, or open the bill list. The overridden setRefreshing asks the presenter for a QR code for
 * the current user and amount, and scanCallback turns the returned QR id into a square bitmap.
 * Setting an amount launches ScanSetAmountActivity for a result. onActivityResult stores the
 * returned amount and also handles a REQUEST_SCAN result by passing the scanned string to
 * PageNavigator.
 */
package com.aw.citycommunity.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.ScanEntity;
import com.aw.citycommunity.ui.activity.base.RefreshActivity;
import com.aw.citycommunity.util.PageNavigator;
import com.aw.citycommunity.util.QrCodeUtil;
import com.hyphenate.util.DensityUtil;

import callback.ScanCallback;


import app.presenter.QrPayApi;

import app.presenter2.ScanPresenterImpl;

import app.util.ToastUtil;

/**
 * 我的二维码收款
 */
public class MoneyQrCodeActivity extends RefreshActivity implements View.OnClickListener {

    /**
     * Request codes that onActivityResult uses to tell the two flows apart.
     */
    public static final int REQUEST_SET_AMOUNT = 3315;
    private QrPayApi presenter;
    private static final int REQUEST_SCAN = 159;

    private TextView moneyTv, setAmountTv, savePhotoTv;
    private ImageView qrCodeImg;
    private RelativeLayout billLayout;
    /**
     * Zero means no amount is set; the set-amount button sets or clears depending on it.
     */
    private double amount = 0;
    /**
     * Null until the first QR response arrives, and setting an amount does nothing before then.
     */
    private ScanEntity entity;
    /**
     * Kept so that save-photo writes the bitmap being shown; null before the first response.
     */
    private Bitmap qrBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_money_qr_code, "二维码收款");
        applyTransitionAnim();
    }

    private void applyTransitionAnim() {
        presenter = new ScanPresenterImpl(this, scanCallback);

        moneyTv = (TextView) findViewById(R.id.scan_money_tv);
        setAmountTv = (TextView) findViewById(R.id.scan_set_amount_tv);
        savePhotoTv = (TextView) findViewById(R.id.scan_save_photo_tv);
        qrCodeImg = (ImageView) findViewById(R.id.scan_qrcode_view);
        billLayout = (RelativeLayout) findViewById(R.id.scan_bill_rl);



        setAmountTv.setOnClickListener(this);
        savePhotoTv.setOnClickListener(this);
        billLayout.setOnClickListener(this);

        // Triggers the first QR request; the presenter is created above because setRefreshing uses
        // it.
        setRefreshing(false);

    }

    api.listener.ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(ScanEntity scanEntity) {
            entity = scanEntity;
            String qrCodeId = scanEntity.getQrCodeId();
            // 230dp is converted to pixels for both width and height, so the code is square.
            qrBitmap = QrCodeUtil.createQrCode(qrCodeId,
                    DensityUtil.dip2px(getContext(), 230),
                    DensityUtil.dip2px(getContext(), 230));
            qrCodeImg.setImageBitmap(qrBitmap);
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.scan_set_amount_tv: //设置金额
                // With no amount, opens the amount screen for the current QR id; with an amount,
                // clears the amount and its label.
                if (amount == 0) {
                    if (entity == null) {
                        break;
                    }
                    Intent intent = new Intent(this, ScanSetAmountActivity.class);
                    intent.putExtra("EXTRA_QRID", entity.getQrCodeId());
                    startActivityForResult(intent, MoneyQrCodeActivity.REQUEST_SET_AMOUNT);
                } else {
                    moneyTv.setText("");
                    amount = 0;
                    moneyTv.setVisibility(View.GONE);
                    setAmountTv.setText(getString(R.string.set_amount));
                }
                break;
            case R.id.scan_bill_rl: //收款记录 (QR receipts are balance bill rows)
                startActivity(new Intent(this, BalanceBusinessBillActivity.class));
                break;
            case R.id.scan_save_photo_tv: //保存相片
                if (qrBitmap == null) {
                    break;
                }
                // The boolean from saveBitmap picks the toast text.
                ToastUtil.showToast(QrCodeUtil.saveBitmap(this, qrBitmap) ? "保存成功" : "保存失败");
                break;
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Needs data but not RESULT_OK. A result of 25.5 shows "25.5" and switches the button to
        // clear; 0 or less stores the amount but leaves the views as they were.
        if (requestCode == MoneyQrCodeActivity.REQUEST_SET_AMOUNT && data != null) {
            amount = data.getDoubleExtra("scanAmount", 0);
            if (amount > 0) {
                moneyTv.setVisibility(View.VISIBLE);
                moneyTv.setText("" + amount);
                setAmountTv.setText(getString(R.string.clear_amount));
            }
        } else if (requestCode == REQUEST_SCAN && resultCode == RESULT_OK) {
            if (data != null) {

                // A result_type of 2, which is also the default when the extra is missing, counts
                // as failure.
                int type = data.getIntExtra("result_type", 2);
                if (type == 2) {
                    ToastUtil.showToast(getString(R.string.scan_failed));
                    return;
                }

                String code = data.getStringExtra("result_string");
                PageNavigator.handleScanResult(getContext(), code);
            }
        }
    }

    @Override
    protected void setRefreshing(boolean refreshing) {
        // Ignores the refreshing flag; every call issues a new QR request with the current amount.
        presenter.createQrCode(ChatApplication.getInstance().getUser().getUserId(), amount);
    }

}
