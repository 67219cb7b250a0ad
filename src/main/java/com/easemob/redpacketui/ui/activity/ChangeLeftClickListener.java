package com.easemob.redpacketui.ui.activity;

import android.view.View;

/**
 * The change screen's title-bar back area: the same as the back key.
 */
public class ChangeLeftClickListener implements View.OnClickListener {

    private final RPChangeActivity activity;

    public ChangeLeftClickListener(RPChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
