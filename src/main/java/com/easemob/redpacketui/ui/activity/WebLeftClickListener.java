package com.easemob.redpacketui.ui.activity;

import android.view.View;

/**
 * The web page's title-bar back area: steps back through the page history, then leaves.
 */
public class WebLeftClickListener implements View.OnClickListener {

    private final RPWebViewActivity activity;

    public WebLeftClickListener(RPWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
