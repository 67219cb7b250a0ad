/*
 * Shows two tabbed pages, followed users and fans, in a ViewPager linked to a fixed TabLayout.
 * initView sets the toolbar back icon to finish the activity. It then builds the fragment list and
 * a parallel title list and passes both to PagerFragmentAdapter.
 */
package com.aw.citycommunity.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.aw.citycommunity.R;
import com.aw.citycommunity.ui.activity.base.BaseAppCompatActivity;

import app.base.BaseFragment;

import app.fragment.MyFansFragment;
import app.fragment.MyFocusFragment;

import common.adapter.PagerFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class FansFocusActivity extends BaseAppCompatActivity {

    private ViewPager viewPager;
    private TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans_focus);
        initView();
    }

    private void initView() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.title_toolbar);
        toolbar.setNavigationIcon(R.mipmap.btn_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Fragments and titles are matched by index, so focus is tab 0 ("关注") and fans is tab 1
        // ("粉丝"). Adding a page means adding to both lists at the same position.
        List<BaseFragment> fragments = new ArrayList<BaseFragment>();
        fragments.add(new MyFocusFragment());
        fragments.add(new MyFansFragment());
        List<String> titles = new ArrayList<String>();
        titles.add("关注");
        titles.add("粉丝");
        this.viewPager = (ViewPager) findViewById(R.id.viewpager);
        this.tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        this.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // With two fragments the limit is 2, so neither page is destroyed when the user switches
        // tabs.
        this.viewPager.setOffscreenPageLimit(fragments.size());
        this.viewPager.setAdapter(new PagerFragmentAdapter(getSupportFragmentManager(), fragments, titles));
        // The link is made after the adapter is set so the tab strip can build one tab per page.
        this.tabLayout.setupWithViewPager(this.viewPager);
    }
}
