/*
 * Tops up points with money through one of three channels picked on screen: Alipay, WeChat Pay, or
 * the account balance behind a pay password. The pay button checks the amount and calls
 * reportTaskProgress with a channel code. The presenter answers through callback with a
 * BalancePayResult, whose id is kept in balanceDetailId. Alipay runs on a worker thread and
 * reports back through payHandler. A WeChat outcome arrives as a String posted on the EventBus tag
 * PAY_SUCCESS. Both paths end in startTask on success or closeTask on failure for that id.
 * onBalancePaySuccess shows the result dialog, and its submit closes the screen only on success.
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
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.entity.param.AuthResult;
import com.aw.citycommunity.entity.param.PayResult;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.aw.citycommunity.widget.BalancePaySuccessDialog;
import com.aw.citycommunity.widget.PayPasswordDialog;
import com.aw.citycommunity.wxapi.WXPayEntryActivity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.string.StringUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import api.callback.BalanceCallback;

import app.presenter.TaskApi;


import app.presenter2.BalancePresenter;

import app.util.ToastUtil;

import java.util.Map;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class PointPayActivity extends TitleActivity implements View.OnClickListener, PayPasswordDialog.OnPasswordInputListener {

    public final static int TYPE_ALI = 1;
    private final static int TYPE_WX = 2;
    private ImageView aliCheck,wxCheck,balanceCheck;
    private EditText pointInput;
    private TextView pointTotalTv;

    private RelativeLayout aliLayout,wxLayout,balanceLayout;

    private Button payButton;

    private TaskApi payPresenter;
    private UserEntity user;
    public static final String EXTRA_POINT_BALANCE = "extra_point_balance";
    private String pointBalance;
    /**
     * Holds TYPE_ALI, TYPE_WX or the literal 3 for the balance channel. It is 0 only until
     * initViews selects Alipay as the default.
     */
    private int payType = 0;
    /**
     * Trimmed input saved by the pay button. onPasswordInput, which arrives later from the dialog,
     * sends this same amount.
     */
    String amount ;

    public static final String PAY_INFO_KEY = "pay_info";
    public static final String PAY_SUCCESS_TAG = "PAY_SUCCESS";

    private IWXAPI wxApi;

    /**
     * Id of the current payment as returned by the presenter. startTask and closeTask use it after
     * Alipay or WeChat report back, so it must be set before either result arrives.
     */
    private String balanceDetailId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_point_pay);
        setTitle("积分充值");
        user = ChatApplication.getInstance().getUser();
        pointBalance = getIntent().getStringExtra(EXTRA_POINT_BALANCE);
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        WXAPIFactory.createWXAPI(this, null).registerApp("YOUR_WX_APP_ID");
        // doWxPay sends its requests through this instance, which is bound to the app id.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // Registration lets paySuccess receive posts tagged PAY_SUCCESS; onDestroy undoes it.
        EventBus.getDefault().register(this);
        initViews();
    }
    api.listener.BalanceCallback callback = new BalanceCallback() {

        @Override
        public void onBalancePayResultLoaded(ResponseEntity<BalancePayResult> entity) {
            balancePayResult = entity.getResult();
            // Keeping the id here links the later external result to this payment.
            balanceDetailId = balancePayResult.getBalanceDetailId();
            if (payType == TYPE_ALI){
                doAliPay(balancePayResult.getPayAppParam());
            }else if(payType == TYPE_WX){
                // These static fields are set before doWxPay sends the request, so anything
                // reading them from WXPayEntryActivity sees this payment's source and id.
                WXPayEntryActivity.paySource = WXPayEntryActivity.SOURCE_ORDER_PAY_ALT;
                WXPayEntryActivity.payOrigin = balanceDetailId;
                doWxPay(balancePayResult.getPayAppParam());
            }
            else {
                // Balance channel: no external app is involved, so the payment is confirmed at
                // once with the returned id.
                payPresenter.startTask(balanceDetailId);
            }
        }

        @Override
        public void onBalancePaySuccess(ResponseEntity<BalancePaySuccessEntity> entity) {
            // State 1 builds the success dialog with the returned entity; its submit listener
            // finishes the activity.
            showResultDialog(1, entity.getResult());
        }
    };
    private BalancePayResult balancePayResult;

    private void initViews() {
        // The presenter is created here, before any click can reach onClick and call it.
        payPresenter = new BalancePresenter(this, callback);

        pointInput = (EditText) findViewById(R.id.point_pay_et);
        pointTotalTv  = (TextView) findViewById(R.id.point_pay_point_total_point_tv);

        aliCheck  = (ImageView) findViewById(R.id.point_pay_ali_ckb);
        wxCheck  = (ImageView) findViewById(R.id.point_pay_wx_ckb);
        balanceCheck  = (ImageView) findViewById(R.id.point_pay_balance_ckb);
        aliLayout = (RelativeLayout) findViewById(R.id.point_pay_ali_rl);
        wxLayout = (RelativeLayout) findViewById(R.id.point_pay_wx_rl);
        balanceLayout = (RelativeLayout) findViewById(R.id.point_pay_balance_rl);
        payButton = (Button) findViewById(R.id.point_pay_btn);

        pointInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty input and input starting with a dot both show 0 points. Otherwise each
                // unit of money is 10 points, truncated to a whole number: 12.5 gives 125, and
                // 3.45 briefly gives 34 before afterTextChanged trims it to 3.4.
                if (!TextUtils.isEmpty(s) && !s.toString().startsWith(".")){
                    long point = (long) (Double.parseDouble(s.toString())*10);
                    pointTotalTv.setText("等于"+point+"积分");
                }
                else {
                    pointTotalTv.setText("等于0积分");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                String temp=s.toString();
                // 小数点后只保留一位
                int posDot = temp.indexOf(".");
                // posDot > 0 skips text with no dot and text that starts with one. For 12.34,
                // posDot is 2 and two digits follow, so the character at index 4 is deleted,
                // leaving 12.3. Each delete is itself a text change and runs this check again, so
                // a pasted 1.234 shrinks to 1.24 and then to 1.2.
                if (posDot > 0) {
                    if (temp.length() - posDot - 1 > 1) {
                        s.delete(posDot + 2, posDot + 3);
                    }
                }
            }
        });

        aliLayout.setOnClickListener(this);
        wxLayout.setOnClickListener(this);
        balanceLayout.setOnClickListener(this);
        payButton.setOnClickListener(this);
        // Alipay is selected by default, which matches the first branch of the pay button.
        payType = TYPE_ALI;
        aliCheck.setImageResource(R.mipmap.balance_check_true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.point_pay_ali_rl:
                payType = TYPE_ALI;
                aliCheck.setImageResource(R.mipmap.balance_check_true);
                wxCheck.setImageResource(R.mipmap.balance_check_false);
                balanceCheck.setImageResource(R.mipmap.balance_check_false);

                break;
            case R.id.point_pay_wx_rl:
                payType = TYPE_WX;
                aliCheck.setImageResource(R.mipmap.balance_check_false);
                wxCheck.setImageResource(R.mipmap.balance_check_true);
                balanceCheck.setImageResource(R.mipmap.balance_check_false);
                break;
            case R.id.point_pay_balance_rl:
                // 3 marks the balance channel; it falls into the final else branches both here and
                // in onBalancePayResultLoaded.
                payType = 3;
                aliCheck.setImageResource(R.mipmap.balance_check_false);
                wxCheck.setImageResource(R.mipmap.balance_check_false);
                balanceCheck.setImageResource(R.mipmap.balance_check_true);
                break;
            case  R.id.point_pay_btn:
                amount = pointInput.getText().toString().trim();
                // Rejects empty input, a lone dot, zero and negative values. The lone-dot test
                // comes before parseDouble, which would throw a NumberFormatException on ".".
                if (TextUtils.isEmpty(amount) || ".".equals(amount) || !(Double.parseDouble(amount)>0)){
                    ToastUtil.showToast("充值金额必须大于0");
                    return;
                }
                if (payType == TYPE_ALI){
                    // The last argument is the channel code: 1 for Alipay, 2 for WeChat, and 4 for
                    // balance with password in onPasswordInput. The reply comes through callback.
                    payPresenter.reportTaskProgress(user.getUserId(),amount, null,1);
                }
				else if (payType == TYPE_WX) {
		                		payPresenter.reportTaskProgress(user.getUserId(),amount, null,2);
				}
                else {
                			// The balance from the intent must be strictly greater than the
                			// amount, so an equal balance is refused. Only then does the password
                			// dialog open, and onPasswordInput carries on from there.
                			if(Double.parseDouble(pointBalance)>Double.parseDouble(amount)) {
					PayPasswordDialog dialog = new PayPasswordDialog(this,this);
					dialog.show();
				}else {
					ToastUtil.showToast("余额不足");
				}
                
                }
                break;
            default:break;
        }
    }

    @Override
    public void onPasswordInput(String password) {
        // Called by the dialog with the entered password; it reuses the amount saved by the pay
        // button.
        payPresenter.reportTaskProgress(user.getUserId(),amount, password,4);
    }

    @Override
    protected View getVaryTargetView() {
        return findViewById(R.id.pay_point_root_view);
    }



    private void doAliPay(final String payInfo){
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until Alipay finishes, so it runs on a new thread and hands its
                // result map to payHandler.
                PayTask alipay = new PayTask(PointPayActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                // what = 1 selects the payment branch in payHandler, which reads obj back as the
                // result map.
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        // 在子线程中发起支付宝支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    private void doWxPay(String param){
        try{
            if(!StringUtil.isEmpty(param)){
                String json = new String(param);
                JSONObject object = new JSONObject(json);
                // A reply that contains retcode is an error from the server and is shown with its
                // retmsg. Otherwise each field is copied into the request under the key the JSON
                // uses.
                if(object!=null && !object.has("retcode")){
                    PayReq req = new PayReq();
                    req.appId			= object.getString("appid");
                    req.partnerId		= object.getString("partnerid");
                    req.prepayId		= object.getString("prepayid");
                    req.nonceStr		= object.getString("noncestr");
                    req.timeStamp		= object.getString("timestamp");
                    req.packageValue	= object.getString("package");
                    req.sign			= object.getString("sign");
                    req.extData			= "app data"; // optional
                    // Opens WeChat with the request; this method returns without waiting for the
                    // payment outcome.
                    wxApi.sendReq(req);
                    Toast.makeText(this, "正在调用微信支付，请稍等...", Toast.LENGTH_SHORT).show();
                }
                else{
                    Log.d("PAY_GET", "返回错误"+object.getString("retmsg"));
                    Toast.makeText(this, "返回错误"+object.getString("retmsg"), Toast.LENGTH_SHORT).show();
                }
            }
            else{
                Log.d("PAY_GET", "服务器请求错误");
                Toast.makeText(this, "服务器请求错误", Toast.LENGTH_SHORT).show();
            }
        }
        catch(Exception e){
            // A JSON parse failure or a missing key ends here with a toast, so no request is sent.
            Log.e("PAY_GET", "异常："+e.getMessage());
            Toast.makeText(this, "异常："+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    @SuppressLint("HandlerLeak")
    public Handler  payHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        payPresenter.startTask(balanceDetailId);
                    } else {
                        showResultDialog(2, null);
                        payPresenter.closeTask(balanceDetailId);
                    }
                    break;
                }
                case 2: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(PointPayActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(PointPayActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        };
    };


    @Subscriber(tag = PAY_SUCCESS_TAG)
    public void paySuccess(String result){
        // Only the exact strings success and fail act; any other string is ignored and leaves the
        // payment open.
        if("success".equals(result)){
            payPresenter.startTask(balanceDetailId);
        }else if("fail".equals(result)){
            showResultDialog(2, null);
            payPresenter.closeTask(balanceDetailId);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it the EventBus would keep a reference
        // to this finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * State 1 means success with a result entity, state 2 means failure with null. Only state 1
     * finishes the activity when the dialog is submitted.
     */
    private void showResultDialog(int state, BalancePaySuccessEntity result) {
        BalancePaySuccessDialog dialog = new BalancePaySuccessDialog(this, state, result);
        dialog.show();
        dialog.setOnSubmitListener(new BalancePaySuccessDialog.OnSubmitListener() {

            @Override
            public void onSubmit() {
                if (state == 1) {
                    finish();
                }
            }
        });
    }
}
