/*
 * Shows unread badges for comments and carpool messages using the PreferenceHelper counters
 * "comment" and "mes_car". It opens the matching list screens only when the user is logged in.
 * Badges refresh in each onResume and when EventBus delivers the "JPushReceiver_about_me" or
 * "JPushReceiver_car" tag. The activity is registered for these events from onCreate until
 * onDestroy.
 */
package com.aw.citycommunity.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.aw.citycommunity.util.BizUtils;
import com.aw.citycommunity.util.PreferenceHelper;

import app.util.ActivityNavigator;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 消息界面
 */
public class MessageActivity extends TitleActivity {

    //未读消息
    private TextView commentUnpaidView, carpoolUnpaidView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_message, "消息");
        applyTransitionAnim();
        // Registered after the views are bound so that subscriber methods find the badge views
        // set.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void applyTransitionAnim() {
        //评论
        commentUnpaidView = (TextView) findViewById(R.id.comment_unpaid_tv);
        //拼车
        carpoolUnpaidView = (TextView) findViewById(R.id.carpool_unpaid_tv);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshBadges();
    }

    @Subscriber(tag = "JPushReceiver_about_me")
    public void eventMsg(int eventMsg) {
        updateCommentBadge();
    }

    @Subscriber(tag = "JPushReceiver_car")
    public void eventCarMes(int eventCarMes) {
        updateCarpoolBadge();
    }

    private void refreshBadges() {
        updateCommentBadge();
        updateCarpoolBadge();
    }

    private void updateCommentBadge() {
        // A count of zero or less hides the badge with INVISIBLE, which keeps its layout space; a
        // count of 3 shows "3".
        int howManyTimes = PreferenceHelper.getInstance(getContext()).getInt("comment");
        if (howManyTimes > 0) {
            commentUnpaidView.setVisibility(View.VISIBLE);
            commentUnpaidView.setText(String.valueOf(howManyTimes));
        } else {
            commentUnpaidView.setVisibility(View.INVISIBLE);
        }
    }

    private void updateCarpoolBadge() {
        int howManyTimes = PreferenceHelper.getInstance(getContext()).getInt("mes_car");
        if (howManyTimes > 0) {
            carpoolUnpaidView.setVisibility(View.VISIBLE);
            carpoolUnpaidView.setText(String.valueOf(howManyTimes));
        } else {
            carpoolUnpaidView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Dispatches by view id; each target opens only when BizUtils.isLoggedIn returns true.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.comment_mes_view://评论
                if (BizUtils.isLoggedIn(MessageActivity.this)) {
                    ActivityNavigator.start(getContext(), MyCommentActivity.class);
                }
                break;
            case R.id.chat_mes_view://好友聊天
                if (BizUtils.isLoggedIn(MessageActivity.this)) {
                    ActivityNavigator.start(getContext(), ConversationListActivity.class);
                }
                break;
            case R.id.carpool_mes_view://拼车
                if (BizUtils.isLoggedIn(MessageActivity.this)) {
                    ActivityNavigator.start(getContext(), MessageCarpoolActivity.class);
                }
                break;
        }
    }
}
