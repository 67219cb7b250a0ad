/*
 * Receives WeChat Pay results for the app. onCreate hands the launching intent to the WeChat API
 * with this activity as handler, which leads to onResp. onResp picks a reaction from the result
 * code and the static paySource, which the screen that started the payment sets beforehand.
 * Success, error (-1) and user cancel (-2) each show a toast, then either reopen order management
 * as a fresh task or post "success"/"fail" ("1"/"2" for traffic) on an EventBus tag, and finish.
 * Other codes, SOURCE_NONE and unlisted sources leave the activity open with no event posted.
 */
package com.aw.citycommunity.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.aw.citycommunity.R;
import com.aw.citycommunity.ui.activity.OrderManageActivity;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.ToastUtil;

import org.simple.eventbus.EventBus;

public class WXPayEntryActivity extends TitleActivity implements IWXAPIEventHandler {
    private IWXAPI wxApi;

    /**
     * Unlike the other sources this one is final, and its branches in onResp do nothing, so the
     * activity stays open.
     */
    public static final int SOURCE_NONE = 8;
    public static final String TRAFFIC_EVENT_TAG = "WXPayEntryActivity_TRAFFIC";
    public static int SOURCE_HOME = 1;
    public static int SOURCE_TRAFFIC = 2;
    public static int SOURCE_ORDER_PAY = 3;
    public static int SOURCE_ORDER_PAY_ALT = 4;
    public static int SOURCE_WX_ORDER = 5;
    public static int SOURCE_FRAGMENT_ORDER = 6;
    public static int SOURCE_DETAIL_ORDER = 7;

    /**
     * Static and never reset here, so a value set for one payment also applies to later results
     * until a caller changes it. It starts as SOURCE_HOME.
     */
    public static int paySource = SOURCE_HOME;
    /**
     * Not read by the code in this class.
     */
    public static String payOrigin = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay_entry);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Dispatches the payment result in the intent to onReq or onResp of this activity.
        wxApi.handleIntent(getIntent(), this);
        //注册事件总线
        EventBus.getDefault().register(this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses other than payment results are ignored.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == 0) {
                //发送刷新广播
                sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.intent.action_refresh_wxapp"));
                ToastUtil.showToast("支付成功");
                if(paySource == SOURCE_HOME) {
                    // NEW_TASK together with CLEAR_TASK clears the existing task, so order
                    // management becomes the only screen, and this activity finishes.
                    Intent intent = new Intent(WXPayEntryActivity.this, OrderManageActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }else if(paySource == SOURCE_TRAFFIC){
                    // For traffic payments, "1" signals success; both failure codes post "2" on
                    // the same tag.
                    EventBus.getDefault().post("1",TRAFFIC_EVENT_TAG);
                    finish();
                }else if(paySource == SOURCE_ORDER_PAY){
                    // SOURCE_ORDER_PAY and SOURCE_ORDER_PAY_ALT post on the same tag, so their
                    // subscribers cannot tell them apart.
                    EventBus.getDefault().post("success","PAY_SUCCESS");
                    finish();
                } else if (paySource == SOURCE_ORDER_PAY_ALT) {
                    EventBus.getDefault().post("success","PAY_SUCCESS");
                    finish();
                } else if (paySource == SOURCE_WX_ORDER) {
                    EventBus.getDefault().post("success", "EVENT_ORDER_WX_PAY");
                    finish();
                } else if (paySource == SOURCE_FRAGMENT_ORDER) {
                    EventBus.getDefault().post("success", "EVENT_ORDER_FRAGMENT_PAY");
                    finish();
                } else if (paySource == SOURCE_DETAIL_ORDER) {
                    EventBus.getDefault().post("success", "EVENT_ORDER_DETAIL_PAY");
                    finish();
                } else if (paySource == SOURCE_NONE) {

                }
            } else if (resp.errCode == -1) {
                // errCode -1 is the SDK's general error. It is handled the same way as a cancel,
                // except for the toast text.
                ToastUtil.showToast("由于部分原因支付失败，请稍后重试");
                if(paySource == SOURCE_HOME) {
                    Intent intent = new Intent(WXPayEntryActivity.this, OrderManageActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }else if(paySource == SOURCE_TRAFFIC){
                    EventBus.getDefault().post("2",TRAFFIC_EVENT_TAG);
                    finish();
                }else if(paySource == SOURCE_ORDER_PAY){
                    EventBus.getDefault().post("fail","PAY_SUCCESS");
                    finish();
                } else if (paySource == SOURCE_ORDER_PAY_ALT) {
                    EventBus.getDefault().post("fail", "PAY_SUCCESS");
                    finish();
                } else if (paySource == SOURCE_WX_ORDER) {
                    EventBus.getDefault().post("fail", "EVENT_ORDER_WX_PAY");
                    finish();
                } else if (paySource == SOURCE_FRAGMENT_ORDER) {
                    EventBus.getDefault().post("fail", "EVENT_ORDER_FRAGMENT_PAY");
                    finish();
                } else if (paySource == SOURCE_DETAIL_ORDER) {
                    EventBus.getDefault().post("fail", "EVENT_ORDER_DETAIL_PAY");
                    finish();
                } else if (paySource == SOURCE_NONE) {

                }
            } else if (resp.errCode == -2) {
                // errCode -2 is the SDK's user-cancel code. Each source gets the same event it
                // gets for -1.
                ToastUtil.showToast("支付失败");
                if(paySource == SOURCE_HOME) {
                    Intent intent = new Intent(WXPayEntryActivity.this, OrderManageActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }else if(paySource == SOURCE_TRAFFIC){
                   EventBus.getDefault().post("2",TRAFFIC_EVENT_TAG);
                    finish();
                }else if(paySource == SOURCE_ORDER_PAY){
                    EventBus.getDefault().post("fail","PAY_SUCCESS");
                    finish();
                } else if (paySource == SOURCE_ORDER_PAY_ALT) {
                    EventBus.getDefault().post("fail", "PAY_SUCCESS");
                    finish();
                } else if (paySource == SOURCE_WX_ORDER) {
                    EventBus.getDefault().post("fail", "EVENT_ORDER_WX_PAY");
                    finish();
                } else if (paySource == SOURCE_FRAGMENT_ORDER) {
                    EventBus.getDefault().post("fail", "EVENT_ORDER_FRAGMENT_PAY");
                    finish();
                } else if (paySource == SOURCE_DETAIL_ORDER) {
                    // Detail-order subscribers receive "fail" on their tag for both -1 and -2.
                    EventBus.getDefault().post("fail", "EVENT_ORDER_DETAIL_PAY");
                    finish();
                } else if (paySource == SOURCE_NONE) {

                }
            }
        }
    }
}
