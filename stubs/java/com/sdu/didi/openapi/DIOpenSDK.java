// Stand-in for the DiDi ride-hailing open SDK (com.sdu.didi.openapi.DIOpenSDK). The DiDi service
// can't be had here: the calls return and the ride page does not open.
package com.sdu.didi.openapi;

import android.content.Context;

import java.util.HashMap;

public class DIOpenSDK {

    public enum MapLocationType {
        BAIDU
    }

    public static void registerApp(Context context, String appId, String appSecret) {
    }

    public static void setMapSdkType(MapLocationType type) {
    }

    public static void showDDPage(Context context, HashMap<String, String> params) {
    }
}
