/*
 * Shows two fixed tabs, one lodging conditions fragment and one banquet conditions fragment, in a
 * pager under a titled layout. Every activity result this screen receives is passed on to each
 * fragment the fragment manager holds.
 */
package com.aw.citycommunity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.aw.citycommunity.R;
import com.aw.citycommunity.ui.activity.base.TitleActivity;

import app.base.BaseFragment;
import app.fragment.BoozeConditionsFragment;
import app.fragment.HotelConditionsFragment;
import common.adapter.PagerFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class HotelBoozeSearchActivity extends TitleActivity {

    private ViewPager viewPager;
    private TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_hotel_booze_search, "宾馆酒宴");
        applyTransitionAnim();
    }

    private void applyTransitionAnim() {
        List<BaseFragment> fragments = new ArrayList<>();
        // Index order sets tab order and must match the titles list below, because the adapter
        // pairs them by position.
        fragments.add(new HotelConditionsFragment());
        fragments.add(new BoozeConditionsFragment());

        List<String> titles = new ArrayList<>();
        titles.add("宾馆住宿");
        titles.add("酒席宴会");

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // A limit equal to the page count keeps both condition fragments alive, so the inputs on
        // the other tab are kept when the user switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new PagerFragmentAdapter(getSupportFragmentManager(), fragments, titles));

        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every attached fragment gets every result, so each one must ignore request codes it did
        // not issue. A result is delivered once per fragment.
        for(Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode,resultCode,data);
        }

    }
}
