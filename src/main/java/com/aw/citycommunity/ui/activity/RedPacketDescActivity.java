/*
 * Shows a fixed red-packet guide screen: it only attaches a layout and sets the title, with no
 * data or listeners.
 */
package com.aw.citycommunity.ui.activity;

import android.os.Bundle;

import com.aw.citycommunity.R;
import com.aw.citycommunity.ui.activity.base.TitleActivity;

public class RedPacketDescActivity extends TitleActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_red_packet_desc);
        setTitle("红包攻略");
	}
}
