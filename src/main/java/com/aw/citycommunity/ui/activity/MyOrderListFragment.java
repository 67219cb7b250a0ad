/*
 * Hosts five order tabs in a ViewPager driven by a scrollable TabLayout. Each tab is a
 * MyOrderFragment that gets a "type" string argument. The empty string is used for the all-orders
 * tab, and "1", "7", "5" and "4" for the others. The list of fragments and the list of titles are
 * matched by index, so the adapter pairs fragment i with title i.
 */
package com.aw.citycommunity.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aw.citycommunity.R;

import app.base.BaseFragment;

import app.fragment.MyOrderFragment;

import common.adapter.PagerFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyOrderListFragment extends BaseFragment {
    private final int TRUE_HASH = 1231;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private MyOrderFragment allOrdersFragment;
    private MyOrderFragment fragmentType1;
    private MyOrderFragment fragmentType7;
    private MyOrderFragment fragmentType5;
    private MyOrderFragment fragmentType4;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_my_order_list, container, false);
    }

    @Override
    protected void initViews() {
        // The empty type marks the all-orders page; the other four pages pass the type codes
        // exactly as written here.
        allOrdersFragment = createOrderFragment("");
        fragmentType1 = createOrderFragment("1");
        fragmentType7 = createOrderFragment("7");
        fragmentType5 = createOrderFragment("5");
        fragmentType4 = createOrderFragment("4");

        // The order of this list sets the page order and must stay aligned with the titles list
        // below; inserting a page in only one list would mislabel every later tab.
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(allOrdersFragment);
        fragments.add(fragmentType1);
        fragments.add(fragmentType7);
        fragments.add(fragmentType5);
        fragments.add(fragmentType4);

        List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("待支付");
        titles.add("待完成");
        titles.add("已完成");
        titles.add("待评价");

        viewPager = (ViewPager) findView(R.id.viewpager);
        tabLayout = (TabLayout) findView(R.id.tab_layout);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        //设置缓存
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new PagerFragmentAdapter(getFragmentManager(), fragments, titles));
        // Runs after the adapter is set, so the TabLayout builds one tab per adapter page from the
        // supplied titles.
        tabLayout.setupWithViewPager(viewPager);
        //初始化显示
        viewPager.setCurrentItem(0);
    }


    /**
     * Each child fragment reads its filter from the "type" key; a new instance and bundle is built
     * on every call.
     */
    private MyOrderFragment createOrderFragment(String type) {
        MyOrderFragment myOrderFragment = new MyOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        myOrderFragment.setArguments(bundle);
        return myOrderFragment;
    }
}
