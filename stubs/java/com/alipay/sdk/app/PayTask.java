// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask. Payment can't be had here, so every
// payment stays unpaid: payV2 answers resultStatus "4000" (payment failed), never "9000".
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "支付宝不可用，订单未支付");
        return result;
    }
}
