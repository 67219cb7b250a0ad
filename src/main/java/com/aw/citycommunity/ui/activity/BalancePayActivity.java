/*
 * Lets the user top up their balance with either Alipay or WeChat Pay. The pay button asks
 * BalancePresenter.createTask for a balance record, and payCallback stores its balanceDetailId and
 * hands the returned app parameter to the selected SDK. The Alipay result comes back from a worker
 * thread through payHandler. The WeChat result arrives as an EventBus event tagged PAY_SUCCESS_TAG
 * in paySuccess. Both paths then call startTask on success, or show the failure dialog and call
 * closeTask, so balanceDetailId must be set before either result arrives. Confirmation from the
 * presenter shows the success dialog, which finishes the page when submitted.
 */
package com.aw.citycommunity.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.BalancePayResult;
import com.aw.citycommunity.entity.BalancePaySuccessEntity;
import com.aw.citycommunity.entity.param.AuthResult;
import com.aw.citycommunity.entity.param.PayResult;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.aw.citycommunity.widget.BalancePaySuccessDialog;
import com.aw.citycommunity.wxapi.WXPayEntryActivity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.string.StringUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;


import api.callback.BalanceCallback;

import app.presenter2.BalancePresenter;

import app.presenter2.BalancePresenter;

import java.util.Map;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class BalancePayActivity extends TitleActivity implements View.OnClickListener {

    private EditText amountEdit;
    private Button payButton;
    private RelativeLayout aliPayLayout;
    private RelativeLayout wxPayLayout;
    private ImageView aliCheckIcon,wxCheckIcon;
    private TextView docView;

    public static final int PAY_TYPE_ALI = 1;
    private static final int PAY_TYPE_WX = 2;

    /**
     * The selected channel, PAY_TYPE_ALI by default. It is read both when the task is created and
     * again when its reply arrives, so switching between the two changes which SDK is launched.
     */
    private int payType;
    private String amount;
    /**
     * Set from each createTask reply and used by startTask and closeTask in both result paths. It
     * is null until the first reply.
     */
    private String balanceDetailId;
    private BalancePresenter balancePresenter;
    private IWXAPI wxApi;
    private BalancePayResult balanceResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_balance_pay);
        setTitle("余额充值");

        WXAPIFactory.createWXAPI(this, null).registerApp("YOUR_WX_APP_ID");
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");

        // Registration is required for paySuccess to receive tagged events, and it is undone in
        // onDestroy.
        EventBus.getDefault().register(this);

        initViews();
    }

    private void initViews() {
        balancePresenter = new BalancePresenter(this, payCallback);
        amountEdit = (EditText) findViewById(R.id.balance_pay_amount_et);
        payButton = (Button) findViewById(R.id.balance_pay_btn);
        aliPayLayout = (RelativeLayout) findViewById(R.id.balance_pay_ali_rl);
        wxPayLayout = (RelativeLayout) findViewById(R.id.balance_pay_wx_rl);
        aliCheckIcon = (ImageView) findViewById(R.id.balance_pay_ali_ckb);
        wxCheckIcon = (ImageView) findViewById(R.id.balance_pay_wx_ckb);
        docView = (TextView) findViewById(R.id.balance_pay_doc_tv);

        payButton.setOnClickListener(this);
        aliPayLayout.setOnClickListener(this);
        wxPayLayout.setOnClickListener(this);
        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // keep at most two digits after the decimal point
                String content  = s.toString();
                int index = content.indexOf(".");
                if (index > 0) {
                    if (content.length() - index - 1 > 2) {
                        s.delete(index+3,index+4);
                    }
                }
            }
        });
        // Alipay is preselected, matching the check icon that is set below.
        payType = PAY_TYPE_ALI;
        aliCheckIcon.setImageResource(R.mipmap.balance_check_true);
    }

    public static final String PAY_INFO_KEY = "pay_info";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.balance_pay_ali_rl:
                payType = PAY_TYPE_ALI;
                aliCheckIcon.setImageResource(R.mipmap.balance_check_true);
                wxCheckIcon.setImageResource(R.mipmap.balance_check_false);
                break;
            case R.id.balance_pay_wx_rl:
                payType = PAY_TYPE_WX;
                aliCheckIcon.setImageResource(R.mipmap.balance_check_false);
                wxCheckIcon.setImageResource(R.mipmap.balance_check_true);
                break;
            case R.id.balance_pay_btn:
                // An empty or all-blank amount does nothing; any other text is sent as typed.
                amount = amountEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(amount)) {
                    if (payType == PAY_TYPE_ALI) {
                        balancePresenter.createTask(ChatApplication.getInstance().getUser().getUserId(),1,amount,PAY_TYPE_ALI);
                    }else if (payType == PAY_TYPE_WX) {
                        balancePresenter.createTask(ChatApplication.getInstance().getUser().getUserId(),1,amount,PAY_TYPE_WX);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * The presenter's replies: first the created balance record, then the confirmation after
     * startTask.
     */
    api.listener.BalanceCallback payCallback=new BalanceCallback() {
        @Override
        public void onBalancePayResult(ResponseEntity<BalancePayResult> responseEntity) {
            balanceResult = responseEntity.getResult();
            // The id is stored before either SDK is launched, because both result handlers need it
            // for startTask or closeTask.
            balanceDetailId = balanceResult.getBalanceDetailId();
            if (payType == PAY_TYPE_ALI) {
                startAliPay(balanceResult.getPayAppParam());
            } else if (payType == PAY_TYPE_WX) {
                // The static fields are filled before the request is sent, so they hold this
                // record's values while WeChat Pay runs.
                WXPayEntryActivity.paySource = WXPayEntryActivity.SOURCE_ORDER_PAY;
                WXPayEntryActivity.payOrigin = balanceDetailId;
                startWxPay(balanceResult.getPayAppParam());
            }
        }

        @Override
        public void onBalancePaySuccess(ResponseEntity<BalancePaySuccessEntity> responseEntity) {
            // State 1 is the success dialog, whose submit closes the page.
            showPayResultDialog(1,responseEntity.getResult());
        }
    };

    /**
     * 调用支付宝支付
     */
    private void startAliPay(final String payInfo) {

        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread, and the
        // result map is posted to payHandler as what 1 to be handled on the main thread.
        final Runnable payRunnable=new Runnable() {
            @Override
            public void run() {
                PayTask alipay=new PayTask(BalancePayActivity.this);
                Map<String,String> result=alipay.payV2(payInfo,true);
                Message msg=new Message();
                msg.what=1;
                msg.obj=result;
                payHandler.sendMessage(msg);
            }
        };

        Thread payThread=new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    public Handler payHandler=new Handler(){

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    @SuppressWarnings("unchecked")
                    PayResult payResult=new PayResult((Map<String,String>)msg.obj);
                    String resultInfo=payResult.getResult();
                    String resultStatus=payResult.getResultStatus();
                    // A status of "9000" asks the presenter to confirm the record. Any other
                    // status shows the failure dialog (state 2) and closes the record.
                    if(TextUtils.equals(resultStatus,"9000")){
                        balancePresenter.startTask(balanceDetailId);
                    }else{
                        showPayResultDialog(2,null);
                        balancePresenter.closeTask(balanceDetailId);
                    }
                    break;
                case 2:
                    @SuppressWarnings("unchecked")
                    AuthResult authResult=new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus1=authResult.getResultStatus();

                    // Authorization counts as successful only when the status is "9000" and the
                    // result code is "200". Otherwise the record is closed as well.
                    if(TextUtils.equals(resultStatus1,"9000")&&TextUtils.equals(authResult.getResultCode(),"200")){
                        Toast.makeText(BalancePayActivity.this,"授权成功\n"+String.format("authCode:%s",authResult.getAuthCode()),Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(BalancePayActivity.this,"授权失败"+String.format("authCode:%s",authResult.getAuthCode()),Toast.LENGTH_SHORT).show();
                        balancePresenter.closeTask(balanceDetailId);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void startWxPay(String result) {
        try {
            // An empty parameter string means no WeChat order was returned, and only a toast is
            // shown.
            if (!StringUtil.isEmpty(result)) {
                String ss = new String(result);
                JSONObject jsonObject = new JSONObject(ss);

                // A JSON object containing "retcode" is treated as an error reply, and its
                // "retmsg" is shown instead of starting payment.
                if (jsonObject == null || jsonObject.has("retcode")) {
                    Log.d("PAY_GET", "返回错误" + jsonObject.getString("retmsg"));
                    Toast.makeText(this, "返回错误" + jsonObject.getString("retmsg"), Toast.LENGTH_SHORT).show();
                } else {
                    // Each PayReq field is copied from the key of the same role. A missing key
                    // makes getString throw JSONException, which the catch below reports as a
                    // toast.
                    PayReq req = new PayReq();
                    req.appId = jsonObject.getString("appid");
                    req.partnerId = jsonObject.getString("partnerid");
                    req.prepayId = jsonObject.getString("prepayid");
                    req.nonceStr = jsonObject.getString("noncestr");
                    req.timeStamp = jsonObject.getString("timestamp");
                    req.packageValue = jsonObject.getString("package");
                    req.sign = jsonObject.getString("sign");
                    req.extData = "app data";

                    wxApi.sendReq(req);
                    Toast.makeText(this, "正在调用微信支付，请稍等...", Toast.LENGTH_SHORT).show();
                }
            } else {
                Log.d("PAY_GET", "服务器请求错误");
                Toast.makeText(BalancePayActivity.this, "服务器请求错误", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Log.e("PAY_GET", "异常：" + e.getMessage());
            Toast.makeText(BalancePayActivity.this, "异常：" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * State 1 is success and state 2 is failure. Submitting finishes the activity only for state
     * 1, so after a failure the user stays on the page to retry.
     */
    private void showPayResultDialog(final int state,BalancePaySuccessEntity entity) {
        BalancePaySuccessDialog dialog = new BalancePaySuccessDialog(this,state,entity);
        dialog.show();
        dialog.setOnSubmitListener(new BalancePaySuccessDialog.OnSubmitListener() {
            @Override
            public void onSubmit() {
                if (state == 1) {
                    closePage();
                }
            }
        });
    }

    private void closePage() {
        finish();
    }

    public static final String PAY_SUCCESS_TAG = "PAY_SUCCESS";
    /**
     * "success" confirms the record and "fail" shows the failure dialog and closes it. Any other
     * string is ignored, so the record stays open.
     */
    @Subscriber(tag = PAY_SUCCESS_TAG)
    public void paySuccess(String result) {
        if ("success".equals(result)) {
            balancePresenter.startTask(balanceDetailId);
        }
        if ("fail".equals(result)) {
            showPayResultDialog(2,null);
            balancePresenter.closeTask(balanceDetailId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
