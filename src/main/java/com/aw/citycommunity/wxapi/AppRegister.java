/*
 * Broadcast receiver that, for any broadcast delivered to it, creates a WeChat API object and
 * registers the APP_ID value with it.
 */
package com.aw.citycommunity.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The object is created with a null app ID; the ID is supplied afterwards by registerApp.
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
        // 将该app注册到微信
        msgApi.registerApp(APP_ID);
    }
}
