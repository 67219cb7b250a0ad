package com.easemob.redpacketui.ui.activity;

import android.view.View;

/**
 * Retry on the web page's error view: loads the page again.
 */
public class ErrorRetryCallback implements View.OnClickListener {

    private final RPWebViewActivity activity;

    public ErrorRetryCallback(RPWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.webView.reload();
    }
}
