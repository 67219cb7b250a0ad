/*
 * Hosts the driver and passenger carpool message tabs in a ViewPager driven by a two-segment
 * control and opens on the tab given by EXTRA_POSITION. It resets the "mes_car" unread counter to
 * zero on each resume and on each "JPushReceiver_about_me" event. As a result, the carpool badge
 * in MessageActivity is clear after this screen has been seen.
 */
package com.aw.citycommunity.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.aw.citycommunity.R;
import com.aw.citycommunity.ui.activity.base.TitleSemgTabActivity;
import com.aw.citycommunity.util.PreferenceHelper;
import com.aw.citycommunity.widget.SegmentControl;

import app.base.BaseFragment;

import app.fragment.DriverCarpoolFragment;
import app.fragment.PassengerCarpoolFragment;

import common.adapter.PagerFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 消息（拼车）
 */
public class MessageCarpoolActivity extends TitleSemgTabActivity {

    /**
     * Start tab index, TAB_DRIVER (0) or TAB_PASSENGER (1); missing means 0.
     */
    public static final String EXTRA_POSITION = "position";
    public static final int TAB_DRIVER = 0;
    public static final int TAB_PASSENGER = 1;

    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.common_viewpager);
        EventBus.getDefault().register(this);
        applyTransitionAnim();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the counter that MessageActivity.updateCarpoolBadge reads.
        PreferenceHelper.getInstance(getContext()).putIntAndCommit("mes_car", 0, true);
    }

    @Subscriber(tag = "JPushReceiver_about_me")
    public void eventCarMsg(int eventCarMsg) {
        PreferenceHelper.getInstance(getContext()).putIntAndCommit("mes_car", 0, true);
    }

    private void applyTransitionAnim() {
        int startPosition = getIntent().getIntExtra(EXTRA_POSITION, 0);

        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new DriverCarpoolFragment());
        fragments.add(new PassengerCarpoolFragment());

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // A limit of 2 keeps both fragments alive instead of recreating them on swipe.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new PagerFragmentAdapter(getSupportFragmentManager(), fragments));

        // Segment labels follow the fragment order: index 0 is driver, index 1 is passenger.
        segmentControl.setText("我是车主", "我是乘客");
        segmentControl.setOnSegmentControlClickListener(new SegmentControl.OnSegmentControlClickListener() {
            @Override
            public void onSegmentSelected(int index) {
                viewPager.setCurrentItem(index);
            }
        });
        segmentControl.setupWithViewPager(viewPager);
        // Applied after the adapter is set, so the index refers to the two pages above.
        viewPager.setCurrentItem(startPosition);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
