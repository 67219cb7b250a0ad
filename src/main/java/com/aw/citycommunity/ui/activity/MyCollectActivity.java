/*
 * Shows the user's favourites in four tabs (circles, hotels, banquets, mall), each backed by a
 * fragment in a ViewPager. The toolbar edit item toggles the editing flag, switches its title
 * between 编辑 and 取消, and calls setEnabled on the pager. When the first tab is current, it also
 * posts "edit" or "cancel" on the EventBus tag "TAG_COLLECT_CIRCLES_DELETE". The TabLayout takes
 * its labels from the titles list through the adapter.
 */
package com.aw.citycommunity.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;

import com.aw.citycommunity.R;
import com.aw.citycommunity.ui.activity.base.TitleActivity;

import app.base.BaseFragment;

import app.fragment.CollectBoozeFragment;
import app.fragment.CollectCircleFragment;
import app.fragment.CollectGoodsFragment;
import app.fragment.CollectHotelFragment;

import common.adapter.PagerFragmentAdapter;

import listener.MenuItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 我的收藏
 */
public class MyCollectActivity extends TitleActivity {

    //pager控件
    private ViewPager viewPager;

    private TabLayout tabLayout;
    //定州圈
    private CollectCircleFragment circlesFragment;
    //酒店
    private CollectHotelFragment hotelFragment;
    //酒宴
    private CollectBoozeFragment wineFragment;
    //定东商城
    private CollectGoodsFragment mallFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        attachContentLayout(R.layout.activity_my_collect, "我的收藏");
        EventBus.getDefault().register(this);
        inflateToolbarMenu(R.menu.my_collect);
        setMenuItemClickListener(new MenuItemClickListener() {
            @Override
            protected boolean onItemClicked(MenuItem item) {
                if (item.getItemId() == R.id.collect_edit) {
                    // Read at tap time, so whether a message is posted depends on the tab visible
                    // at that moment.
                    int currentItem = viewPager.getCurrentItem();
                    if (!editing) {
                        viewPager.setEnabled(false);
                        if (currentItem == 0) {
                            EventBus.getDefault().post("edit", "TAG_COLLECT_CIRCLES_DELETE");
                        }

                        item.setTitle("取消");
                        // Flipped after posting, so the next tap sends the opposite message and
                        // restores the title.
                        editing = true;
                    } else {
                        viewPager.setEnabled(true);
                        if (currentItem == 0) {
                            EventBus.getDefault().post("cancel", "TAG_COLLECT_CIRCLES_DELETE");
                        }

                        item.setTitle("编辑");
                        editing = false;
                    }

                }
                return true;
            }
        });
        applyTransitionAnim();
    }

    private void applyTransitionAnim() {
        circlesFragment = new CollectCircleFragment();
        hotelFragment = new CollectHotelFragment();
        wineFragment = new CollectBoozeFragment();
        mallFragment = new CollectGoodsFragment();

        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(circlesFragment);
        fragments.add(hotelFragment);
        fragments.add(wineFragment);
        fragments.add(mallFragment);

        // Title order matches the fragment list index for index.
        List<String> titles = new ArrayList<>();
        titles.add("定州圈");
        titles.add("宾馆住宿");
        titles.add("酒宴预订");
        titles.add("定东商城");

        //绑定控件
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);

        //关联控件
        tabLayout.setTabMode(TabLayout.MODE_FIXED); //创建TabLayout.MODE_FIXED形式的Tab
        // A limit of 4 keeps all four tab fragments alive.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new PagerFragmentAdapter(getSupportFragmentManager(), fragments, titles));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Starts false and is true between an edit tap and the next cancel tap.
     */
    boolean editing = false;

}
