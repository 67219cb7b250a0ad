/*
 * Shows one new-house listing as four swipeable tabs: a detail page and three image pages, each
 * fragment getting the listing id from the launching intent. Fragments and titles are paired by
 * index in PagerFragmentAdapter, and tabLayout follows the pager.
 */
package com.aw.citycommunity.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.aw.citycommunity.R;
import com.aw.citycommunity.ui.activity.base.TitleActivity;

import app.base.BaseFragment;
import app.fragment.NewHouseDetailFragment;
import app.fragment.NewHouseImageFragment;

import common.adapter.PagerFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewHouseDetailActivity extends TitleActivity {

    /**
     * Key under which callers put the listing id. It is also the id key in the image fragments'
     * arguments.
     */
    public static final String EXTRA_ID = "ID";

    private String houseId;

    private ViewPager viewPager;
    private TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_new_house_detail, "新房详情");
        applyTransitionAnim();
    }

    private void applyTransitionAnim() {
        // Read before the image fragments are made, because createImageFragment copies houseId
        // into each of their arguments.
        houseId = getIntent().getStringExtra(EXTRA_ID);

        NewHouseDetailFragment detailFragment = new NewHouseDetailFragment();
        // The detail fragment gets the intent's full extras, not a new bundle.
        detailFragment.setArguments(getIntent().getExtras());

        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(detailFragment);
        fragments.add(createImageFragment("1"));
        fragments.add(createImageFragment("2"));
        fragments.add(createImageFragment("3"));

        // Must keep the same order and count as fragments, since title i labels fragment i.
        List<String> titles = new ArrayList<>();
        titles.add("楼盘详情");
        titles.add("户型图");
        titles.add("相册");
        titles.add("周边配套");

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // A limit of four keeps all pages loaded while the user swipes between tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new PagerFragmentAdapter(getSupportFragmentManager(), fragments, titles));
        tabLayout.setupWithViewPager(viewPager);
    }

    private BaseFragment createImageFragment(String imageType){
        NewHouseImageFragment imageFragment = new NewHouseImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ID, houseId);
        // Types "1", "2" and "3" go to the second, third and fourth tabs, in that order.
        bundle.putString("image_type", imageType);
        imageFragment.setArguments(bundle);

        return imageFragment;
    }

}
