/*
 * Static screen showing the carpool platform's liability disclaimer layout under a fixed title.
 */
package com.aw.citycommunity.ui.activity;

import android.os.Bundle;

import com.aw.citycommunity.R;
import com.aw.citycommunity.ui.activity.base.TitleActivity;

/**
 * 拼车平台免责申明
 */
public class CarpoolLiabilityActivity extends TitleActivity {

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		attachContentLayout(R.layout.activity_carpool_liability, "拼车平台免责声明");
	}

}
