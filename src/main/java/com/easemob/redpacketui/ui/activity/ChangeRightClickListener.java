package com.easemob.redpacketui.ui.activity;

import android.view.View;

/**
 * The change screen's title-bar right image: opens the change details page (web page 1006).
 */
public class ChangeRightClickListener implements View.OnClickListener {

    private final RPChangeActivity activity;

    public ChangeRightClickListener(RPChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new android.content.Intent(activity, RPWebViewActivity.class).putExtra("webview_from", 1006));
    }
}
