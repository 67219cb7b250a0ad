// Stand-in for the Umeng share SDK's com.umeng.socialize.weixin.view.WXCallbackActivity: the screen
// WeChat returns to after sharing or sign-in. WeChat can't be had, so nothing comes back here: it
// just closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
