package com.aw.citycommunity.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.aw.citycommunity.AppTestCase;
import com.aw.citycommunity.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestCase {

    @Test
    public void firstRunShowsGuidePagesThenMainScreen() throws Exception {
        WelComeActivity welcome = start(WelComeActivity.class);
        ViewPager pager = (ViewPager) welcome.findViewById(R.id.welcome_view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2, false);
        shadowIdle();
        View lookNow = pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.look_now_btn);
        assertEquals(View.VISIBLE, lookNow.getVisibility());
        lookNow.performClick();
        IndexActivity index = follow(welcome, IndexActivity.class);
        Fragment shown = index.getSupportFragmentManager().findFragmentById(R.id.index_fragment_layout);
        assertTrue(shown instanceof app.fragment.HomeFragment);
    }
}
