package com.aw.citycommunity.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.aw.citycommunity.ui.activity.base.WebViewActivity;

/**
 * The bill-payment (缴费) page of the service list: the web page of the item's KEY_URL, titled
 * "缴费" when no KEY_TITLE is given. ServiceAllAdapter opens it only for a logged-in user.
 */
public class PayWebViewActivity extends WebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (TextUtils.isEmpty(title)) {
            setTitleText("缴费");
        }
    }
}
