/*
 * Shows two tabs of hotel lists, titled 住过 and 收藏, each a HotelListFragment told which list to
 * show by an "order" argument of "1" or "2".
 */
package com.aw.citycommunity.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.aw.citycommunity.R;
import com.aw.citycommunity.ui.activity.base.TitleActivity;

import app.base.BaseFragment;

import app.fragment.HotelListFragment;

import common.adapter.PagerFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyHotelActivity extends TitleActivity{

    private ViewPager viewPager;

    private TabLayout tabLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_my_hotel, "我的宾馆");
        applyTransitionAnim();
    }

    private void applyTransitionAnim() {
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(createFragment("1"));
        fragments.add(createFragment("2"));
        List<String> titles = new ArrayList<>();
        // Titles are matched to fragments by position, so both lists must keep the same order.
        titles.add("住过");
        titles.add("收藏");
        viewPager=(ViewPager)findViewById(R.id.viewpager);
        tabLayout=(TabLayout)findViewById(R.id.tab_layout);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // With the limit equal to the tab count, both fragments stay alive when switching tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new PagerFragmentAdapter(getSupportFragmentManager(),fragments, titles));
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Bundles the order value as the fragment's arguments.
     */
    private BaseFragment createFragment(String order){
        HotelListFragment fragment=new HotelListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("order", order);
        fragment.setArguments(bundle);
        return fragment;
    }

}
