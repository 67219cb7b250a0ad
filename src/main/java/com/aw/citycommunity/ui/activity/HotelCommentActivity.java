/*
 * Shows a hotel's comments in three tabs: latest, with photos, and low score. Each tab is a
 * separate comment fragment built with the same hotel id and its own sort code. The hotel id comes
 * from the launching intent under HOTEL_ID_EXTRA.
 */
package com.aw.citycommunity.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.aw.citycommunity.R;
import com.aw.citycommunity.ui.activity.base.TitleActivity;

import app.base.BaseFragment;
import app.fragment.HotelCommentFragment;
import common.adapter.PagerFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class HotelCommentActivity extends TitleActivity {

    /**
     * The same key is used for the intent extra read here and for the fragment argument, so
     * callers and the fragment share one name.
     */
    public static final String HOTEL_ID_EXTRA = "comment_hotel_id";

    /**
     * Sort codes passed to each fragment as "commenti_sort_type". The tab order below follows
     * these codes from 1 to 3.
     */
    public final static String SORT_LATEST = "1";
    public final static String SORT_WITH_PHOTO = "2";
    public final static String SORT_LOW_SCORE = "3";

    private String hotelId;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_hotel_comment, "酒店评论");

        // This must run before applyTransitionAnim, which copies hotelId into each fragment's
        // arguments. If the extra is missing, every tab gets a null id.
        hotelId = getIntent().getStringExtra(HOTEL_ID_EXTRA);
        applyTransitionAnim();
    }


    private void applyTransitionAnim() {
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.hotel_comment_viewpager);

        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(createCommentFragment(SORT_LATEST));
        fragments.add(createCommentFragment(SORT_WITH_PHOTO));
        fragments.add(createCommentFragment(SORT_LOW_SCORE));

        PagerFragmentAdapter pagerAdapter = new PagerFragmentAdapter(getSupportFragmentManager(), fragments, getTabTitles());

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        viewPager.setAdapter(pagerAdapter);
        // With three pages, a limit of 2 keeps both neighbours of any page alive, so all three
        // fragments stay loaded.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);

        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Values go in through arguments, not fields, so the fragment gets them back when the system
     * recreates it.
     */
    private HotelCommentFragment createCommentFragment(String sortType) {
        Bundle args = new Bundle();
        args.putString("commenti_sort_type", sortType);
        args.putString(HOTEL_ID_EXTRA, hotelId);
        HotelCommentFragment fragment = new HotelCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private List<String> getTabTitles() {
        List<String> titles = new ArrayList<>();
        titles.add("最新");
        titles.add("晒图");
        titles.add("低分");
        return titles;
    }
}
