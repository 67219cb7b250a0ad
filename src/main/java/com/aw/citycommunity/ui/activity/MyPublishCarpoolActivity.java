/*
 * Shows the current user's published carpool posts in two swipeable tabs. Each tab is a
 * CarpoolListFragment whose arguments carry a status code and the user id as the creator. The
 * fragments and titles are paired by list position and handed to a pager adapter, and the tab
 * layout is then bound to the pager.
 */
package com.aw.citycommunity.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.ui.activity.base.TitleActivity;

import app.base.BaseFragment;

import app.fragment.CarpoolListFragment;

import common.adapter.PagerFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyPublishCarpoolActivity extends TitleActivity {

    private ViewPager viewPager;
    private TabLayout tabLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_my_publish_carpool,"我的发布");
        applyTransitionAnim();
    }


    private void applyTransitionAnim() {
        // Fragment order must match the title order: status "1" goes with the first tab title and
        // "2" with the second.
        List<BaseFragment> fragmentList=new ArrayList<>();
        fragmentList.add(createFragment("1"));
        fragmentList.add(createFragment("2"));
        List<String>titles=new ArrayList<>();
        titles.add("发布中");
        titles.add("已取消");
        viewPager= (ViewPager) findViewById(R.id.viewpager);
        tabLayout= (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The limit equals the fragment count, here 2, so both tab pages stay alive when the user
        // switches between them.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setAdapter(new PagerFragmentAdapter(getSupportFragmentManager(),fragmentList,titles));
        tabLayout.setupWithViewPager(viewPager);
    }

    private BaseFragment createFragment(String status) {
        CarpoolListFragment carpoolListFragment=new CarpoolListFragment();
        Bundle bundle=new Bundle();
        bundle.putString("status",status);
        // Requires a logged-in user; getUserId is called on the result without a check.
        bundle.putString("creator", ChatApplication.getInstance().getUser().getUserId());
        carpoolListFragment.setArguments(bundle);
        return carpoolListFragment;
    }
}
