/*
 * Pays an order received as a Serializable extra, through one of two SDKs. onCreate binds the
 * order, creates the OrderPresenter with payCallback and registers the WeChat API. The pay button
 * sends a PayParam with the current user, the order id and payType, and the server's answer comes
 * back to payCallback. That callback routes on payType. For Alipay, payV2 runs on a worker thread
 * and the result map reaches payHandler on the main thread. For WeChat, the JSON is parsed into a
 * PayReq and sent.
 */
package com.aw.citycommunity.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.MyOrderEntity;
import com.aw.citycommunity.entity.param.PayParam;
import com.aw.citycommunity.entity.param.PayResult;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.aw.citycommunity.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenriren.bean.ResponseEntity;

import org.json.JSONObject;

import java.util.Map;

import api.listener.MyOrderCallback;
import app.databinding.PayBillBinding;
import app.presenter.MyOrderApi;
import app.presenter2.OrderPresenter;
import app.util.ToastUtil;

/**
 * 支付订单 for a hotel booking: shows the order passed under "pay_info", lets the user choose
 * Alipay (1) or WeChat (2), asks the server for the pay parameters (ORDER_PAY_PARAM) and hands
 * them to the chosen SDK.
 */
public class PayBillActivity extends TitleActivity {

    public static final String PAY_TYPE_ALI = "1";
    public static final String PAY_TYPE_WX = "2";

    private PayBillBinding binding;
    private MyOrderEntity order;
    private MyOrderApi presenter;
    private IWXAPI wxApi;
    /**
     * payCallback reads this again when the server answers, so it must still hold the method that
     * was sent in the request.
     */
    private String payType = PAY_TYPE_ALI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PayBillBinding.inflate(getLayoutInflater());
        attachContentView(binding.getRoot(), true, "支付订单");

        // The caller must supply a MyOrderEntity under "pay_info"; the pay button reads its order
        // id.
        order = (MyOrderEntity) getIntent().getSerializableExtra("pay_info");
        binding.setOrder(order);
        presenter = new OrderPresenter(this, payCallback);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // Registers with the same id used to create the API, so WeChat accepts the later sendReq
        // from this app.
        wxApi.registerApp("YOUR_WX_APP_ID");

        // Preselects Alipay, matching the field's default, so the check images are correct before
        // any tap.
        selectPayType(PAY_TYPE_ALI);
        binding.payBillAliLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPayType(PAY_TYPE_ALI);
            }
        });
        binding.payBillWxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPayType(PAY_TYPE_WX);
            }
        });
        binding.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayParam param = new PayParam();
                param.setUserId(ChatApplication.getInstance().getUser().getUserId());
                param.setOrderId(order.getOrderId());
                param.setPayType(payType);
                presenter.payMyOrder(param);
            }
        });
    }

    private void selectPayType(String type) {
        payType = type;
        // For "1" or "2", exactly one check image shows. INVISIBLE keeps the image's space, so the
        // rows do not shift when the choice changes.
        binding.payBillAliImage.setVisibility(PAY_TYPE_ALI.equals(type) ? View.VISIBLE : View.INVISIBLE);
        binding.payBillWxImage.setVisibility(PAY_TYPE_WX.equals(type) ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The pay parameters arrive through onOrderCancelResult (OrderPresenter.payMyOrder).
     */
    MyOrderCallback payCallback = new api.callback.MyOrderCallback() {
        @Override
        public void onOrderCancelResult(ResponseEntity<String> response) {
            // Any payType other than "1" takes the WeChat path; the result string holds that SDK's
            // pay data.
            if (PAY_TYPE_ALI.equals(payType)) {
                startAliPay(response.getResult());
            } else {
                startWxPay(response.getResult());
            }
        }
    };

    private void startAliPay(final String payInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(PayBillActivity.this).payV2(payInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                // The no-argument Handler was created on the main thread during construction, so
                // handleMessage runs there and may show a toast and call finish.
                payHandler.sendMessage(msg);
            }
        }).start();
    }

    @SuppressLint("HandlerLeak")
    private final Handler payHandler = new Handler() {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            // Every message is read as a pay result. A null map gives a null status, which counts
            // as a failure.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            // Only "9000" counts as paid.
            if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                ToastUtil.showToast("支付成功");
                finish();
            } else {
                ToastUtil.showToast("支付失败");
            }
        }
    };

    private void startWxPay(String result) {
        try {
            JSONObject json = new JSONObject(result);
            // A retcode key marks an error answer: its retmsg is shown and no request is sent.
            if (json.has("retcode")) {
                ToastUtil.showToast("返回错误" + json.getString("retmsg"));
                return;
            }
            PayReq req = new PayReq();
            // getString throws when a key is missing. That lands in the catch, so no partial
            // request reaches WeChat and the server-error toast shows instead.
            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.packageValue = json.getString("package");
            req.sign = json.getString("sign");
            // A hotel order paid by WeChat returns to the hotel order list.
            WXPayEntryActivity.paySource = WXPayEntryActivity.SOURCE_HOME;
            wxApi.sendReq(req);
        } catch (Exception e) {
            ToastUtil.showToast("服务器请求错误");
        }
    }
}
