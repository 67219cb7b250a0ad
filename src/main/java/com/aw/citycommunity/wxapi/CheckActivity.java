/*
 * Screen for running Umeng's share-setup checks. Tapping the input field shows or hides a platform
 * list, and picking an entry hides the list and records a platform code. The check button then
 * runs the WeChat or QQ check for that code.
 */
package com.aw.citycommunity.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.aw.citycommunity.R;
import com.umeng.socialize.UmengTool;

public class CheckActivity extends Activity{
	private EditText checkInput;
	private LinearLayout listLayout;
	/**
	 * 0 means no platform has been picked yet, so the check button does nothing. The handlers
	 * below set 3 for the WeChat entry and 5 for the QQ entry.
	 */
	private int selectedPlatform = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.umeng_check);
		listLayout = (LinearLayout)findViewById(R.id.list);
		checkInput = (EditText)findViewById(R.id.editcheck);
		checkInput.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listLayout.getVisibility() != View.VISIBLE) {
					listLayout.setVisibility(View.VISIBLE);
				} else {
					listLayout.setVisibility(View.GONE);
				}
			}
		});

		findViewById(R.id.checkbtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Any code other than 3 or 5 runs no check.
				if (selectedPlatform ==  3) {
					UmengTool.checkWx(CheckActivity.this);
				} else if (selectedPlatform == 5) {
					UmengTool.checkQQ(CheckActivity.this);
				}
			}
		});

		findViewById(R.id.checkwx).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				listLayout.setVisibility(View.GONE);
				selectedPlatform = 3;
			}
		});

		findViewById(R.id.checkqq).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				listLayout.setVisibility(View.GONE);
				selectedPlatform = 5;
			}
		});
	}
}
