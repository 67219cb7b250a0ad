package com.easemob.redpacketui.ui.activity;

import android.view.View;

/**
 * The web page's title-bar right text: closes the page.
 */
public class WebRightClickListener implements View.OnClickListener {

    private final RPWebViewActivity activity;

    public WebRightClickListener(RPWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
