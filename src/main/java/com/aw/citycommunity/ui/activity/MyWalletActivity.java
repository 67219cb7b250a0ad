/*
 * Runs the wallet screen: it shows the balance and routes each button to recharge, withdrawal, red
 * packets, points, bills, payment settings, terms, the money-in QR code or the scanner. The
 * balance is requested through BalancePresenter when the views are set up and again in every
 * onResume. balanceCallback stores it in balance, shows it and hands the amount to
 * ChatApplication. The withdrawal and points actions need that balance loaded. Scanning first
 * checks SCAN_PERMISSIONS, and the scanner's reply returns through onActivityResult.
 */
package com.aw.citycommunity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.chat.activity.ScanActivity;
import com.aw.citycommunity.entity.BalanceEntity;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.aw.citycommunity.util.PageNavigator;
import com.aw.citycommunity.widget.CommonTipDialog;
import com.zenriren.bean.ResponseEntity;


import api.callback.BalanceCallback;

import app.presenter.TaskApi;

import app.presenter2.BalancePresenter;

import listener.SafeClickListener;
import permission.PermissionChecker;
import permission.PermissionNames;

import app.util.ActivityNavigator;
import app.util.ToastUtil;

import kr.co.namee.permissiongen.PermissionGen;

/**
 * 功能:我的钱包
 */

public class MyWalletActivity extends TitleActivity {
  private TaskApi presenter;
  public static final int REQUEST_CODE_UNUSED = 3315;
  /**
   * Shared by the scanner launch in clickListener and the check in onActivityResult, so the two
   * must stay equal.
   */
  private static final int REQUEST_CODE_SCAN = 857;
  /**
   * Null until the first balance reply arrives.
   */
  private BalanceEntity balance;
  private TextView balanceView;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    attachContentLayout(R.layout.activity_my_wallet);
    setTitle("我的钱包");
    applyTransitionAnim();
  }

  private void applyTransitionAnim() {
    presenter = new BalancePresenter(this, balanceCallback);
    balanceView = (TextView) findViewById(R.id.my_wallet_balance_tv);
    findViewById(R.id.my_wallet_pay_btn).setOnClickListener(clickListener);
    findViewById(R.id.my_wallet_to_cash_btn).setOnClickListener(clickListener);
    findViewById(R.id.my_wallet_my_red_packet_rl).setOnClickListener(clickListener);
    findViewById(R.id.my_wallet_pay_point_rl).setOnClickListener(clickListener);
    findViewById(R.id.my_wallet_business_bill_rl).setOnClickListener(clickListener);
    findViewById(R.id.my_wallet_pay_setting_rl).setOnClickListener(clickListener);
    findViewById(R.id.my_wallet_desc_tv).setOnClickListener(clickListener);
    findViewById(R.id.wallet_money_in_tv).setOnClickListener(clickListener);
    findViewById(R.id.wallet_scan_tv).setOnClickListener(clickListener);
    // First balance request for the current user. onResume sends it again, so a fresh start
    // requests it twice.
    presenter.cancelTask(ChatApplication.getInstance().getUser().getUserId());
  }

  @Override protected void onResume() {
    super.onResume();
    // Reloads the balance each time the screen comes back to the front, for example when a
    // recharge or withdrawal screen closes.
    presenter.cancelTask(ChatApplication.getInstance().getUser().getUserId());
  }

  /**
   * Returns true when lacksPermissions reports nothing missing. Otherwise it starts a runtime
   * request with code 4 and returns false, so the tap that called it opens nothing.
   */
  private boolean checkScanPermission() {
    PermissionChecker checker = new PermissionChecker(getContext());
    if (checker.lacksPermissions(PermissionNames.SCAN_PERMISSIONS)) {
      PermissionGen.with(this)
          .addRequestCode(4)
          .permissions(PermissionNames.SCAN_PERMISSIONS)
          .request();
      return false;
    }
    return true;
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Handles only a successful return from the scanner that carries data; cancels and other
    // request codes are ignored.
    if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK && data != null) {
      // A missing result_type defaults to 2, so it is handled as a failed scan.
      int type = data.getIntExtra("result_type", 2);
      if (type == 2) {// 失败
        ToastUtil.showToast(getString(R.string.scan_failed));
      } else {// 成功
        String result = data.getStringExtra("result_string");
        PageNavigator.handleScanResult(getContext(), result);
      }
    }
  }

  SafeClickListener clickListener = new SafeClickListener() {
    @Override protected void onSafeClick(View v) {
      switch (v.getId()) {
        case R.id.my_wallet_pay_setting_rl://支付设置
          ActivityNavigator.startActivity(MyWalletActivity.this, PaySettingActivity.class);
          break;

        case R.id.my_wallet_pay_btn://充值
          ActivityNavigator.startActivity(MyWalletActivity.this, BalancePayActivity.class);
          break;
        case R.id.my_wallet_my_red_packet_rl://我的红包
          ActivityNavigator.startActivity(MyWalletActivity.this, MyRedPacketActivity.class);
          break;

        case R.id.my_wallet_to_cash_btn://提现
          // Withdrawal checks in this order: a pay password, then a bound Alipay account, then a
          // loaded balance. The first one missing decides what happens, and a null balance with
          // both others set does nothing.
          if (TextUtils.isEmpty(ChatApplication.getInstance().getUser().getPayPwd())) {
            final CommonTipDialog dialog = new CommonTipDialog(MyWalletActivity.this, "温馨提示", "提现需要先设置支付密码!");
            dialog.show();
            dialog.setCancelText("取消");
            dialog.setSubmitText("去设置");
            dialog.setOnSubmitListener(new CommonTipDialog.OnSubmitListener() {
              @Override public void onConfirm() {
                Intent intent = new Intent(MyWalletActivity.this, SetPayPwdRexPhoneActivity.class);
                intent.putExtra("extra_pwd_status", 1);
                startActivity(intent);
              }
            });
          } else if (TextUtils.isEmpty(ChatApplication.getInstance().getUser().getAlipay())) {
            final CommonTipDialog dialog = new CommonTipDialog(MyWalletActivity.this, "温馨提示", "提现需要先绑定支付宝!");
            dialog.show();
            dialog.setCancelText("取消");
            dialog.setSubmitText("去绑定");
            dialog.setOnSubmitListener(new CommonTipDialog.OnSubmitListener() {
              @Override public void onConfirm() {
                startActivity(new Intent(MyWalletActivity.this, AliBindActivity.class));
              }
            });
          } else if (balance != null) {
            Bundle bundle = new Bundle();
            // Passes the last loaded balance; nothing opens until onBalanceLoaded has run.
            bundle.putSerializable("extra_charge_amount", balance);
            ActivityNavigator.startActivity(MyWalletActivity.this, ToCashActivity.class, bundle);
          }
          break;
        case R.id.my_wallet_pay_point_rl://消费积分
          // Points open only after the balance has loaded, and the amount is passed as its string
          // form.
          if (balance == null) {
            break;
          }
          Bundle bundle = new Bundle();
          bundle.putString("extra_point_balance", "" + balance.getMoney());
          ActivityNavigator.startActivity(MyWalletActivity.this, PointPayActivity.class, bundle);
          break;
        case R.id.my_wallet_business_bill_rl://商家流水
          ActivityNavigator.startActivity(MyWalletActivity.this, BalanceBusinessBillActivity.class);
          break;
        case R.id.my_wallet_desc_tv://约定
          ActivityNavigator.startActivity(MyWalletActivity.this, BalanceDescActivity.class);
          break;
        case R.id.wallet_money_in_tv://余额转入
          startActivity(new Intent(getContext(), MoneyQrCodeActivity.class));
          break;
        case R.id.wallet_scan_tv://扫一扫
          // If a permission is missing, the request starts and this tap opens nothing.
          if (checkScanPermission()) {
            ActivityNavigator.startActivityForResult(MyWalletActivity.this, ScanActivity.class,
                REQUEST_CODE_SCAN);
          }
          break;
      }
    }
  };

  api.listener.BalanceCallback balanceCallback = new BalanceCallback() {
    @Override public void onBalanceLoaded(ResponseEntity<BalanceEntity> entity) {
      // getResult must be non-null, because getMoney is read on it straight away. The same amount
      // also goes to ChatApplication.setDistance.
      balance = entity.getResult();
      balanceView.setText("" + balance.getMoney());
      ChatApplication.getInstance().setDistance(balance.getMoney());
    }
  };

  @Override protected View getVaryTargetView() {
    return findViewById(R.id.my_wallet_root_view);
  }
}
