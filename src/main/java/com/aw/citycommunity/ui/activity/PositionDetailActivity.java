/*
 * Shows one position as two pager pages: the position info and the company behind it. Both
 * fragments receive the full intent extras as arguments, so whatever the caller put under EXTRA_ID
 * reaches each page.
 */
package com.aw.citycommunity.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.aw.citycommunity.R;
import com.aw.citycommunity.ui.activity.base.TitleActivity;

import app.base.BaseFragment;

import app.fragment.PositionInfoFragment;

import common.adapter.PagerFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class PositionDetailActivity extends TitleActivity {

	/**
	 * Key callers use for the id; this activity never reads it itself but forwards all extras to
	 * both pages.
	 */
	public static final String EXTRA_ID = "ID";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		attachContentLayout(R.layout.activity_position_detail, "职位信息");
		initViews();
	}

	private void initViews() {
		List<BaseFragment> fragments = new ArrayList<BaseFragment>();
		
		PositionInfoFragment infoFragment = new PositionInfoFragment();
		// getExtras returns null when the intent has no extras, and the fragment then has no
		// arguments.
		infoFragment.setArguments(getIntent().getExtras());
		fragments.add(infoFragment);
		// The second page shows the company behind the same ad.
		CompanyDetailFragment companyFragment = new CompanyDetailFragment();
		companyFragment.setArguments(getIntent().getExtras());
		fragments.add(companyFragment);

		ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
		// The limit is the page count, so both pages stay alive.
		viewPager.setOffscreenPageLimit(fragments.size());
		viewPager.setAdapter(new PagerFragmentAdapter(getSupportFragmentManager(), fragments));
	}
}
