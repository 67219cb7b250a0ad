/*
 * Shows the order list as six ViewPager pages under a PagerSlidingTabStrip. The first five pages
 * are OrderListFragment instances, and each gets an int status equal to its page index, 0 to 4.
 * The sixth page is a RefundListFragment. Other code calls refreshPage with a status to reload the
 * affected list together with the all-orders list.
 */
package com.aw.citycommunity.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aw.citycommunity.R;
import com.gxz.PagerSlidingTabStrip;

import app.adapter.TabPagerAdapter;

import app.base.BaseFragment;

import app.fragment.OrderListFragment;

import app.fragment.RefundListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表
 */
public class OrderFragment extends BaseFragment {
    private ViewPager viewPager;
    private OrderListFragment allFragment, pendingPayFragment, pendingShipFragment
            , pendingReceiveFragment, pendingCommentFragment;
    private PagerSlidingTabStrip tabStrip;

    private RefundListFragment refundFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_order, container, false);
    }

    @Override
    protected void initViews() {
        // Must run first, because the next lines read fragments.size() and hand the list to the
        // adapter.
        initFragments();
        viewPager = (ViewPager) findView(R.id.order_viewpager);
        // With six pages the limit is 5, so every page other than the current one stays in memory.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        // One empty title is supplied for each of the six pages, keeping the title array the same
        // length as the fragment list.
        viewPager.setAdapter(new TabPagerAdapter(getFragmentManager(), fragments,
                new String[]{"", "", "", "", "", ""}));
        tabStrip = (PagerSlidingTabStrip) findView(R.id.order_tabs);
        tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each position from 0 to 5 is mapped onto the same pager index; any other
                // position is ignored.
                if(position == 0){
                    viewPager.setCurrentItem(0);
                }else if (position == 1) {
                    viewPager.setCurrentItem(1);
                } else if (position == 2) {
                    viewPager.setCurrentItem(2);
                } else if (position == 3) {
                    viewPager.setCurrentItem(3);
                } else if (position == 4) {
                    viewPager.setCurrentItem(4);
                } else if (position == 5) {
                    viewPager.setCurrentItem(5);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The pager must already have its adapter here, since the strip builds its tabs from it.
        tabStrip.setViewPager(viewPager);
        tabStrip.setShouldExpand(true);
    }

    /**
     * Filled by initFragments. List order defines the page index, and for the first five pages
     * also the status that page loads.
     */
    List<Fragment> fragments;

    private void initFragments() {
        fragments = new ArrayList<>();
        allFragment = createOrderFragment(0);
        pendingPayFragment = createOrderFragment(1);
        pendingShipFragment = createOrderFragment(2);
        pendingReceiveFragment = createOrderFragment(3);
        pendingCommentFragment = createOrderFragment(4);
        refundFragment = new RefundListFragment();
        fragments.add(allFragment);
        fragments.add(pendingPayFragment);
        fragments.add(pendingShipFragment);
        fragments.add(pendingReceiveFragment);
        fragments.add(pendingCommentFragment);
        fragments.add(refundFragment);
    }

    /**
     * Holds the most recently created list fragment and is overwritten on each createOrderFragment
     * call.
     */
    OrderListFragment tempFragment;

    private OrderListFragment createOrderFragment(int status) {
        tempFragment = new OrderListFragment();
        Bundle b = new Bundle();
        // The status goes in as an int under "extra_order_status". For example,
        // createOrderFragment(3) yields the pending-receive page at index 3.
        b.putInt("extra_order_status", status);
        tempFragment.setArguments(b);
        return tempFragment;
    }

    public static final String STATUS_EXTRA = "string_status";

    /**
     * 刷新某一状态的订单列表
     *
     * @param orderPosition 订单位置
     */
    public void refreshPage(int orderPosition) {
        switch (orderPosition) {
            case 0:
                allFragment.tryLazyLoad();
                break;
            case 1:
                pendingPayFragment.tryLazyLoad();
                allFragment.tryLazyLoad();
                break;
            case 2:
                pendingShipFragment.tryLazyLoad();
                allFragment.tryLazyLoad();
                break;
            case 3:
                pendingReceiveFragment.tryLazyLoad();
                allFragment.tryLazyLoad();
                break;
            case 4:
                pendingCommentFragment.tryLazyLoad();
                allFragment.tryLazyLoad();
                break;
            case 6:
                allFragment.tryLazyLoad();
                break;
            case 7:
                allFragment.tryLazyLoad();
                break;
        }
    }

}
