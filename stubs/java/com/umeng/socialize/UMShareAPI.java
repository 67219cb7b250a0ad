// Stand-in for the Umeng share SDK's com.umeng.socialize.UMShareAPI. Sign-in through WeChat/QQ
// needs their apps and services, which can't be had: getPlatformInfo reports start and then an
// error to the listener, on the main thread; activity results have nothing to resume.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    /** UMAuthListener action code of a profile request. */
    private static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onError(platform, ACTION_GET_PROFILE,
                        new Throwable(platform + " is not available: sign-in needs the platform's app"));
            }
        });
    }

    /** No share or sign-in screen is ever started, so no result belongs here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
