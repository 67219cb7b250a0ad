/*
 * Shows two tabs of the current user's own posts: a PositionListFragment first and a
 * RejectionListFragment second. Both receive the user id in their arguments under the key
 * "user_id". Fragments and titles are paired by list position in a pager adapter, and the tab
 * layout mirrors the pager.
 */
package com.aw.citycommunity.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.ui.activity.base.TitleActivity;

import app.base.BaseFragment;

import app.fragment.PositionListFragment;
import app.fragment.RejectionListFragment;

import common.adapter.PagerFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyPublishPositionAndRecruitActivity extends TitleActivity {

    private ViewPager viewPager;
    private TabLayout tabLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_my_publish_position_and_recruit,"我的发布");
        applyTransitionAnim();
    }


    private void applyTransitionAnim() {
        List<BaseFragment> fragmentList=new ArrayList<>();
        PositionListFragment positionListFragment=new PositionListFragment();
        Bundle positionBundle=new Bundle();
        // Both fragments read the same key, "user_id", and this requires a logged-in user, since
        // getUserId is called without a check.
        positionBundle.putString("user_id",ChatApplication.getInstance().getUser().getUserId());
        positionListFragment.setArguments(positionBundle);

        RejectionListFragment rejectionListFragment=new RejectionListFragment();
        Bundle recruitBundle=new Bundle();
        recruitBundle.putString("user_id",ChatApplication.getInstance().getUser().getUserId());
        rejectionListFragment.setArguments(recruitBundle);


        // The add order decides the tab order and must line up with the titles list below.
        fragmentList.add(positionListFragment);
        fragmentList.add(rejectionListFragment);

        List<String>titles=new ArrayList<>();
        titles.add("职位发布");
        titles.add("求职发布");


        viewPager= (ViewPager) findViewById(R.id.viewpager);
        tabLayout= (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Set to the fragment count, 2, so neither tab page is torn down while switching tabs.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setAdapter(new PagerFragmentAdapter(getSupportFragmentManager(),fragmentList,titles));
        tabLayout.setupWithViewPager(viewPager);

    }


}
