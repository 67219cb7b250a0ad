/*
 * Hosts two job list pages in a ViewPager, switched by the title bar's segment control. An
 * overflow menu offers publishing a position or a job request. Each menu item opens its publish
 * screen for a result only when the user is logged in. A RESULT_OK from either screen moves the
 * pager to the matching page. The request codes tie each publish screen to its page index.
 */
package com.aw.citycommunity.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatDrawableManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.aw.citycommunity.R;
import com.aw.citycommunity.ui.activity.base.TitleSemgTabActivity;
import com.aw.citycommunity.util.BizUtils;
import com.aw.citycommunity.widget.SegmentControl;

import app.base.BaseFragment;

import app.fragment.PositionListFragment2;
import app.fragment.RejectionListFragment2;

import listener.MenuItemClickListener;

import app.util.ActivityNavigator;

import common.adapter.PagerFragmentAdapter;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PositionAndRecruitActivity extends TitleSemgTabActivity {

	public static final int REQUEST_RECRUIT = 0x183;
	public static final int REQUEST_POSITION = 0x154;

	private ViewPager viewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The toolbar becomes the action bar so the inflated menu shows on it; its text title is
		// cleared.
		setSupportActionBar(getToolbar());
		getSupportActionBar().setTitle("");
		attachContentLayout(R.layout.activity_position_and_recruit);
		initMenu();
		initViewPager();
	}
	
	
	@Override
	protected boolean onPrepareOptionsPanel(View view, Menu menu) {
		if(menu!=null) {
			// The check by simple class name limits the reflective call to menus of that class.
			// setOptionalIconsVisible is called through reflection so overflow items show their
			// icons. Any failure is only logged, and the menu then opens without icons.
			if(menu.getClass().getSimpleName().equals("MenuBuilder")) {
				try {
					Method m = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", boolean.class);
					m.setAccessible(true);
					m.invoke(menu, true);
				} catch (Exception e) {
					Log.e(getClass().getSimpleName(), "onMenuOpened...unable to set icons for overflow menu", e);
				}
			}
		}
		return super.onPrepareOptionsPanel(view, menu);
	}

	private void initMenu() {
		// The publish image replaces the default overflow icon, and the menu items open from it.
		getToolbar().setOverflowIcon(AppCompatDrawableManager.get().getDrawable(getContext(), R.mipmap.publish));
		setMenuItemClickListener(new MenuItemClickListener() {

			@Override
			protected boolean onMenuItemSelected(MenuItem item) {
				switch (item.getItemId()) {
				case R.id.position_menu: {
					// BizUtils.isLoggedIn gates both items; when it returns false, nothing is
					// opened here.
					if (BizUtils.isLoggedIn(PositionAndRecruitActivity.this)) {
						ActivityNavigator.startActivityForResult(PositionAndRecruitActivity.this,
								PublishPositionActivity.class, REQUEST_POSITION);
					}
					break;
				}
				case R.id.recruit_menu: {
					if (BizUtils.isLoggedIn(PositionAndRecruitActivity.this)) {
						ActivityNavigator.startActivityForResult(PositionAndRecruitActivity.this,
								PublishRecruitActivity.class, REQUEST_RECRUIT);
					}
					break;
				}
				default:
					break;
				}
				// Returns true for every id, including unknown ones.
				return true;
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.position_and_recruit_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	private void initViewPager() {

		List<BaseFragment> fragments = new ArrayList<BaseFragment>();
		fragments.add(new PositionListFragment2());
		fragments.add(new RejectionListFragment2());

		viewPager = (ViewPager) findViewById(R.id.viewpager);
		// A limit equal to the page count keeps both fragments alive while switching.
		viewPager.setOffscreenPageLimit(fragments.size());
		viewPager.setAdapter(new PagerFragmentAdapter(getSupportFragmentManager(), fragments));
		// Labels are in the same order as the fragments, so a segment index equals a pager index.
		segmentControl.setText("招聘信息", "求职信息");
		segmentControl.setOnSegmentControlClickListener(new SegmentControl.OnSegmentControlClickListener() {

			@Override
			public void onSegmentSelected(final int index) {
				viewPager.setCurrentItem(index);
			}
		});
		// Links the control to the pager in addition to the click listener above.
		segmentControl.setupWithViewPager(viewPager);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			// A published position shows page 0 and a published job request shows page 1. Other
			// request codes, or results that are not RESULT_OK, leave the page unchanged.
			if(requestCode==REQUEST_POSITION){
				viewPager.setCurrentItem(0);
			}
			else if (requestCode == REQUEST_RECRUIT) {
				viewPager.setCurrentItem(1);
			}
		}
	}
}
