/*
 * Builds a two-tab pager with one list fragment per type. Each fragment learns through its
 * arguments which type to load and that it is not limited to the current user. Tab titles come
 * from a parallel list in the same order.
 */
package com.aw.citycommunity.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.aw.citycommunity.R;
import com.aw.citycommunity.ui.activity.base.TitleActivity;

import app.base.BaseFragment;
import app.fragment.PlantletListFragment;
import common.adapter.PagerFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 苗木: the plantlet browser, opened from the home tile and the service catalog. One
 * PlantletListFragment per type, type "2" for sale and type "1" wanted, listing every user's
 * entries.
 */
public class PlantletActivity extends TitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_plantlet, "苗木");

        List<BaseFragment> fragments = new ArrayList<>();
        // The fragment list and the titles list are paired by index, so "2" sits under 出售 and "1"
        // under 求购; reordering one list without the other mislabels the tabs.
        fragments.add(createListFragment("2"));
        fragments.add(createListFragment("1"));
        List<String> titles = new ArrayList<>();
        titles.add("出售");
        titles.add("求购");

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // With an offscreen limit equal to the page count (2), both fragments stay alive, so
        // switching tabs does not rebuild a list.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new PagerFragmentAdapter(getSupportFragmentManager(), fragments, titles));
        tabLayout.setupWithViewPager(viewPager);
    }

    private PlantletListFragment createListFragment(String type) {
        PlantletListFragment fragment = new PlantletListFragment();
        Bundle args = new Bundle();
        args.putString(PlantletListFragment.TYPE_KEY, type);
        args.putBoolean(PlantletListFragment.IS_CURRENT_USER_KEY, false);
        // Passing the type and flag through setArguments, not a constructor, lets the system
        // recreate the fragment with the same values.
        fragment.setArguments(args);
        return fragment;
    }
}
