package com.easemob.redpacketui.ui.activity;

import android.view.View;

/**
 * The bank card screen's title-bar back area: the same as the back key.
 */
public class BankCardLeftClickListener implements View.OnClickListener {

    private final RPBankCardActivity activity;

    public BankCardLeftClickListener(RPBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
