/*
 * Pays the owner of a scanned QR code through Alipay, WeChat or account balance. onCreate
 * registers the WeChat API and binds the layout, then setRefreshing asks the presenter for the
 * code's details, and onScanDetailLoaded fixes the amount if the code carries one. Submitting
 * creates an order, onScanCodeResult lets the user pick a pay way, and the chosen type goes to
 * payWithPassword, with a password dialog first for balance. The reply in onScanCodeDetailLoaded
 * either shows success directly or hands the pay info to an Alipay thread or the WeChat SDK.
 * money, orderId and payType are shared across these callbacks and are set in that order.
 */
package com.aw.citycommunity.ui.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.dialog.PayWayDialog;
import com.aw.citycommunity.dialog.ScanPayResultDialog;
import com.aw.citycommunity.entity.ScanEntity;
import com.aw.citycommunity.entity.param.AuthResult;
import com.aw.citycommunity.entity.param.PayResult;
import com.aw.citycommunity.ui.activity.base.RefreshActivity;
import com.aw.citycommunity.util.ImageLoader;
import com.aw.citycommunity.util.MoneyUtil;
import com.aw.citycommunity.widget.CommonTipDialog;
import com.aw.citycommunity.widget.PayPasswordDialog;
import com.aw.citycommunity.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import callback.ScanCallback;

import app.databinding.QrcodePayBinding;

import app.presenter.QrPayApi;

import app.presenter2.ScanPresenterImpl;

import app.util.Logger;
import app.util.ToastUtil;

import java.util.Map;

import org.json.JSONObject;

public class QrCodePayActivity extends RefreshActivity implements View.OnClickListener, PayPasswordDialog.OnPasswordInputListener {

    /**
     * Extra holding the scanned text; it is passed unchanged to getQrCode and createPay.
     */
    public static final String SCAN_INFO_EXTRA_KEY = "extra_scan_info";
    /**
     * Compared with the id from PayWayDialog.getSelectedPayId; the value 3 is handled separately
     * as balance payment.
     */
    private static final int ALIPAY_PAY_TYPE = 1;
    private static final int WECHAT_PAY_TYPE = 2;
    private QrcodePayBinding binding;
    private ImageView qrCodeImage;
    private QrPayApi payPresenter;
    private EditText moneyInput;
    private Button submitButton;
    private TextView moneyHint;
    private RelativeLayout fixedMoneyLayout;
    private RelativeLayout inputMoneyLayout;//input金额
    private TextView moneyText;
    private IWXAPI wxApi;
    private String scanInfo;
    private ProgressDialog progressDialog;
    private ScanEntity scanEntity;
    /**
     * Set in onSubmit and read later when the presenter's pay info comes back and when the result
     * dialog is built.
     */
    private int payType;
    /**
     * Zero until a fixed amount arrives or the user submits a typed amount; onClick reads zero as
     * no amount known yet.
     */
    private double money;
    /**
     * Order number from createPay, needed by both payWithPassword calls.
     */
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_qrcode_pay, "付款");
        scanInfo = getIntent().getStringExtra(SCAN_INFO_EXTRA_KEY);
        WXAPIFactory.createWXAPI(QrCodePayActivity.this, null).registerApp("YOUR_WECHAT_APP_ID");
        wxApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
        binding = (QrcodePayBinding) DataBindingUtil.setContentView(QrCodePayActivity.this, R.layout.activity_qrcode_pay);
        applyTransitionAnim();
    }

    private void applyTransitionAnim() {

        payPresenter = new ScanPresenterImpl(this, payCallback);
        qrCodeImage = binding.scanAvatarImg;
        moneyInput = binding.amountEt;
        // Passes MoneyUtil the range 0.01 to 50000.00 for the typed amount.
        MoneyUtil.setInputRange(moneyInput, 0.01, 50000.00);
        submitButton = binding.submitBtn;


        submitButton.setOnClickListener(this);
        moneyHint = binding.payTv;
        fixedMoneyLayout = binding.amountRl;
        inputMoneyLayout = binding.editAmountRl;
        moneyText = binding.amountTv;

        // The flag is ignored; this call only starts the detail request for scanInfo.
        setRefreshing(false);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_btn:
                // A nonzero money comes from a fixed-amount code or an earlier submit, and a typed
                // value still replaces it. E.g. typed "12.5" with money 0 sends 12.5, while an
                // empty field with money 0 only shows the prompt toast.
                if (money != 0) {
                    // a fixed amount hides the (empty) input
                    if (!TextUtils.isEmpty(moneyInput.getText().toString().trim()))
                        money = Double.parseDouble(moneyInput.getText().toString().trim());
                    payPresenter.createPay(ChatApplication.getInstance().getUser().getUserId(), scanInfo, money);
                } else {
                    if (!TextUtils.isEmpty(moneyInput.getText().toString().trim())) {
                        money = Double.parseDouble(moneyInput.getText().toString().trim());
                        payPresenter.createPay(ChatApplication.getInstance().getUser().getUserId(), scanInfo, money);
                    } else {
                        ToastUtil.showToast("请输入金额");
                    }
                }

                break;
            default:
                break;
        }
    }

    private void showPayDialog(int status) {
        final int payStatus = status;
        // The dialog receives the current scanEntity, payType and money, so these must be set
        // before it is shown.
        ScanPayResultDialog dialog = new ScanPayResultDialog(this, payStatus, scanEntity, payType, money);
        dialog.show();

        dialog.setListener(new ScanPayResultDialog.OnDoneListener() {
            @Override
            public void onDone() {

                // Only status 1, the success case, closes the screen on done; status 2 leaves the
                // user here to try again.
                if (payStatus == 1) {
                    finish();
                }
            }
        });
    }

    /**
     * Presenter callbacks answering getQrCode, createPay and payWithPassword; they read and write
     * the shared fields above.
     */
    ScanCallback payCallback = new callback.ScanCallback() {
        @Override
        public void onScanDetailLoaded(final ScanEntity scan) {
            scanEntity = scan;
            binding.setScanEntity(scan);
            binding.executePendingBindings();

            ImageLoader.loadUserAvatar(QrCodePayActivity.this.getContext(), qrCodeImage, scan.getImgPath());

            // Zero or a negative money keeps the input field visible so the user types the amount.
            if (scan.getMoney() > 0) {
                inputMoneyLayout.setVisibility(View.GONE);
                fixedMoneyLayout.setVisibility(View.VISIBLE);
                moneyText.setText("" + scan.getMoney());
                money = scan.getMoney();
                moneyHint.setVisibility(View.GONE);
            }
        }

        @Override
        public void onScanCodeResult(String orderNo) {
            orderId = orderNo;
            // The chooser shows the amount settled by onClick before createPay was called.
            final PayWayDialog payWayDialog = new PayWayDialog(QrCodePayActivity.this, money);
            payWayDialog.setListener(new PayWayDialog.OnSubmitListener() {
                @Override
                public void onSubmit() {
                    payType = payWayDialog.getSelectedPayId();
                    /**余额支付*/
                    if (payType == 3) {
                        // An empty payPwd means no pay password set, as in the other pay screens. The
                        // user is offered the password setup screen with extra_pwd_status 1.
                        if (TextUtils.isEmpty(ChatApplication.getInstance().getUser().getPayPwd())) {
                            final CommonTipDialog tipDialog = new CommonTipDialog(QrCodePayActivity.this, "温馨提示", "您还未设置支付密码是否去设置");
                            tipDialog.setOnCancelListener(new CommonTipDialog.OnCancelListener() {
                                @Override
                                public void onConfirm() {
                                    tipDialog.dismiss();
                                }
                            });
                            tipDialog.setOnSubmitListener(new CommonTipDialog.OnSubmitListener() {
                                @Override
                                public void onConfirm() {
                                    Intent intent = new Intent(QrCodePayActivity.this, SetPayPwdRexPhoneActivity.class);
                                    intent.putExtra("extra_pwd_status", 1);
                                    startActivity(intent);
                                }
                            });
                            tipDialog.show();
                        } else {
                            // The password dialog opens only when money does not exceed the value
                            // from ChatApplication's getDistance().
                            if (money <= ChatApplication.getInstance().getDistance()) {
                                new PayPasswordDialog(QrCodePayActivity.this, QrCodePayActivity.this).show();
                            }
                        }

                    } else {
                        // Alipay and WeChat need no password, so null is sent and the presenter's
                        // reply arrives in onScanCodeDetailLoaded.
                        payPresenter.payWithPassword(ChatApplication.getInstance().getUser().getUserId(), orderId, null, payType);
                    }
                    // Closes the chooser in every branch, after any follow-up dialog has been
                    // started.
                    payWayDialog.dismiss();

                }
            });
            payWayDialog.show();
        }

        @Override
        public void onScanCodeDetailLoaded(String payInfo) {
            // A null payInfo is treated as a completed payment and goes straight to the success
            // dialog.
            if (payInfo == null) {
                showPayDialog(1);
            } else {
                if (payType == ALIPAY_PAY_TYPE) {
                    payWithAlipay(payInfo);
                } else if (payType == WECHAT_PAY_TYPE) {
                    WXPayEntryActivity.paySource = 8;
                    payWithWechat(payInfo);
                }
            }
        }

        @Override
        public void onScanStart() {
            // Shown with only the confirm button, telling the user they cannot pay themselves.
            final CommonTipDialog tipDialog = new CommonTipDialog(QrCodePayActivity.this, "温馨提示", "您不能向自己付款");
            tipDialog.setOnSubmitListener(new CommonTipDialog.OnSubmitListener() {
                @Override
                public void onConfirm() {
                    tipDialog.dismiss();
                }
            });
            tipDialog.show();
            tipDialog.hideCancel();
        }
    };

    @Override
    protected void setRefreshing(boolean refreshing) {
        // Each call requests the code details again for the current user.
        payPresenter.getQrCode(ChatApplication.getInstance().getUser().getUserId(), scanInfo);
    }

    @Override
    public void onPasswordInput(String passWord) {
        // Sends the balance payment with the typed password for the order created earlier.
        payPresenter.payWithPassword(ChatApplication.getInstance().getUser().getUserId(), orderId, passWord, payType);
    }

    @SuppressLint("HandlerLeak")
    public Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // what 1 carries the Map returned by PayTask.payV2 in payWithAlipay.
                case 1: {
                    try {
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        @SuppressWarnings("unused")
                        String resultInfo = payResult.getResult();
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            showPayDialog(1);
                        } else {
                            showPayDialog(2);
                        }
                    } catch (Exception e) {
                        // A failed parse is only logged, so no result dialog appears.
                        Logger.logError(e.getMessage());
                    }
                    break;
                }
                // what 2 expects an Alipay auth result Map and only produces a toast with the auth
                // code.
                case 2: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtil.showToast("授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()));

                    } else {
                        // 其他状态值则为授权失败
                        ToastUtil.showToast("授权失败" + String.format("authCode:%s", authResult.getAuthCode()));

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread and the result map goes
     * back through resultHandler as message 1.
     */
    public void payWithAlipay(final String payInfo) {

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(QrCodePayActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                resultHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The pay info is parsed as JSON; a "retcode" key marks an error whose "retmsg" is logged and
     * shown instead of paying.
     */
    private void payWithWechat(String result) {

        try {
            if (!TextUtils.isEmpty(result)) {
                JSONObject json = new JSONObject(result);
                if (!json.has("retcode")) {
                    // Every field is read with getString, so a missing key throws and ends in the
                    // catch toast before any request is sent.
                    PayReq req = new PayReq();
                    req.appId = json.getString("appid");
                    req.partnerId = json.getString("partnerid");
                    req.prepayId = json.getString("prepayid");
                    req.nonceStr = json.getString("noncestr");
                    req.timeStamp = json.getString("timestamp");
                    req.packageValue = json.getString("package");
                    req.sign = json.getString("sign");
                    req.extData = "app data";
                    wxApi.sendReq(req);
                    ToastUtil.showToast("正在调用微信支付，请稍等...");
                } else {
                    Logger.logDebug("PAY_GET", "返回错误" + json.getString("retmsg"));

                    ToastUtil.showToast("返回错误" + json.getString("retmsg"));
                }
            } else {
                Logger.logDebug("PAY_GET", "服务器请求错误");
                ToastUtil.showToast("服务器请求错误");
            }
        } catch (Exception e) {
            Logger.logError("PAY_GET", "异常：" + e.getMessage());
            ToastUtil.showToast("异常：" + e.getMessage());
        }
    }
}
