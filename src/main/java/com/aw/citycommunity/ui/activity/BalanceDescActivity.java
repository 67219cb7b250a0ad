/*
 * Static balance explanation screen: it only attaches its layout and sets the title.
 */
package com.aw.citycommunity.ui.activity;

import android.os.Bundle;

import com.aw.citycommunity.R;
import com.aw.citycommunity.ui.activity.base.TitleActivity;

/**
 * 余额说明
 */
public class BalanceDescActivity extends TitleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        attachContentLayout(R.layout.activity_balance_desc);

        setTitle("余额说明");
    }
}
