/*
 * Hosts the local gallery grid fragment full-screen in the window's content view, adding it only
 * once and leaving result handling to the base activity.
 */
package com.aw.citycommunity.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import app.chat.ui.ImageGridFragment;

/**
 * 显示本地图库的页面
 *
 */
public class ImageGridActivity extends FragmentActivity{

	private static final String FRAGMENT_TAG = "ImageGridActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// After a configuration change the fragment manager restores the fragment under this tag,
		// so adding it only when absent avoids stacking a second grid.
		if (getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG) == null) {
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.add(android.R.id.content, new ImageGridFragment(), FRAGMENT_TAG);
			ft.commit();
		}

	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
}
