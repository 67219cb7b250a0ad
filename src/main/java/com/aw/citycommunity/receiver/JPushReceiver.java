/*
 * Reacts to JPush broadcasts in two ways. When a notification arrives, it parses the extras JSON,
 * reads functionId, bumps a persisted unread counter for comments or for carpool messages and
 * posts the new total on EventBus under a tag. When the user opens a notification, it sends a
 * logged-out user to the login screen and otherwise opens the screen matching functionId.
 * Registration and custom-message actions are matched but do nothing, and any other action is only
 * logged.
 */
package com.aw.citycommunity.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.ui.activity.BalanceBusinessBillActivity;
import com.aw.citycommunity.ui.activity.LoginActivity;
import com.aw.citycommunity.ui.activity.MessageCarpoolActivity;
import com.aw.citycommunity.ui.activity.MyCommentActivity;
import com.aw.citycommunity.util.PreferenceHelper;

import app.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class JPushReceiver extends BroadcastReceiver {
    /**
     * EventBus tags for the unread totals; a subscriber must use the same string to receive the
     * int count posted in handleNotificationReceived.
     */
    public static final String ACTION_ABOUT_ME = "JPushReceiver_about_me";
    public static final String ACTION_CAR = "JPushReceiver_car";


    // 消息类型
    // 评论消息
    private static final String TYPE_COMMENT = "1";

    // 拼车消息
    private static final String TYPE_CARPOOL_DRIVER = "3";
    /**
     * The driver code is 3 and the passenger code is 2; openNotificationTarget maps them to
     * position 0 and 1 respectively.
     */
    private static final String TYPE_CARPOOL_PASSENGER = "2";
    /**
     * Codes 4 and 5 are matched when a notification is opened but lead to no screen, and they are
     * not counted on arrival.
     */
    private static final String TYPE_RESERVED_4 = "4";
    private static final String TYPE_RESERVED_5 = "5";
    private static final String TYPE_BILL = "6";

    public NotificationManager notificationManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Logger.logDebug("onReceive - " + intent.getAction(), new Object[0]);

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            //这里处理 通知消息

            try {
                String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);

                // A missing functionId key makes getString throw JSONException, which is caught
                // here, so such a notification changes no counter.
                JSONObject json = new JSONObject(extras);
                String functionId = json.getString("functionId");
                handleNotificationReceived(context, bundle, functionId, json);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Logger.logInfo("通知消息来啦", new Object[0]);
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
            Logger.logInfo("extras:  " + extras, new Object[0]);
            Logger.logInfo("title   " + bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE), new Object[0]);
            Logger.logInfo("content   " + bundle.getString(JPushInterface.EXTRA_ALERT), new Object[0]);
            Logger.logInfo("notificationId      " + bundle.getString(JPushInterface.EXTRA_MSG_ID), new Object[0]);

            try {
                JSONObject json = new JSONObject(extras);
                String functionId = json.getString("functionId");
                // Same parsing as on arrival; a malformed payload or a missing functionId is
                // logged and nothing is opened.
                openNotificationTarget(context, functionId, json);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            Logger.logDebug("Unhandled intent - " + intent.getAction(), new Object[0]);
        }
    }

    private void handleNotificationReceived(Context context, Bundle bundle, String functionId, JSONObject json) throws JSONException {
        String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        String content = bundle.getString(JPushInterface.EXTRA_ALERT);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);

        Logger.logDebug(" title : " + title, new Object[0]);
        Logger.logDebug("message : " + content, new Object[0]);
        Logger.logDebug("extras : " + extras, new Object[0]);


        if (TYPE_COMMENT.equals(functionId)) { // 收到有人回复的消息
            // Read, increment and write back the stored count; for example a stored 2 becomes 3,
            // which is both saved and posted so a listener sees 3.
            int count = PreferenceHelper.getInstance(context).getInt("comment") + 1;
            PreferenceHelper.getInstance(context).putIntAndCommit("comment", count, true);
            EventBus.getDefault().post(count, JPushReceiver.ACTION_ABOUT_ME);
        } else if (TYPE_CARPOOL_DRIVER.equals(functionId) || (TYPE_CARPOOL_PASSENGER.equals(functionId))) {
            int count = PreferenceHelper.getInstance(context).getInt("mes_car") + 1;
            PreferenceHelper.getInstance(context).putIntAndCommit("mes_car", count, true);
            EventBus.getDefault().post(count, JPushReceiver.ACTION_CAR);
        }

    }

    private void openNotificationTarget(Context context, String functionId, JSONObject json) throws JSONException {
        Bundle bundle = new Bundle();
        // The login check comes first, so a logged-out user lands on the login screen whatever
        // functionId says, with an empty bundle.
        if (ChatApplication.getInstance().getUser() == null) { // 未登录
            launchActivity(context, LoginActivity.class, bundle);
            return;
        } else {
            if (TYPE_COMMENT.equals(functionId)) { // 收到有人回复的消息
                launchActivity(context, MyCommentActivity.class, bundle);
            } else if (TYPE_CARPOOL_DRIVER.equals(functionId)) {
                // position is the only extra set: 0 for the driver code, 1 for the passenger code,
                // passed to the same screen.
                bundle.putInt("position", 0);
                launchActivity(context, MessageCarpoolActivity.class, bundle);
            } else if (TYPE_CARPOOL_PASSENGER.equals(functionId)) {
                bundle.putInt("position", 1);
                launchActivity(context, MessageCarpoolActivity.class, bundle);
            } else if (TYPE_RESERVED_4.equals(functionId)) {

            } else if (TYPE_RESERVED_5.equals(functionId)) {

            } else if (TYPE_BILL.equals(functionId)) {
                // The bill screen is started directly, without extras, rather than through
                // launchActivity, but with the same new-task flag; an unknown functionId opens
                // nothing.
                Intent intent = new Intent(context, BalanceBusinessBillActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }

    }


    private void launchActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        // FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an Activity, and
        // Android refuses startActivity from such a context without it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
