/*
 * Builds a two-button confirm dialog in the app's colours. Also logs the user out and then moves
 * from the topmost activity in ActivityStack to RestartAndExitActivity.
 */
package com.aw.citycommunity.util;

import android.app.Activity;
import android.content.Context;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.chat.activity.RestartAndExitActivity;

import app.activity.ActivityStack;
import app.util.ActivityNavigator;
import app.util.ResourceUtil;

import dialog.ConfirmDialog;

public class AppDialogs {


    public static ConfirmDialog createAlertDialog(Context context) {
        // The buttons are cancel then confirm. The colours are set twice, and the last call passes
        // a one-element array with only the alert colour.
        ConfirmDialog alertDialog = new ConfirmDialog(context);
        ((ConfirmDialog) alertDialog.setButtons(
                new String[]{"取消", "确定"}).setButtonColors(
                new int[]{ResourceUtil.getColor2(R.color.dialog_gray_button), ResourceUtil
                        .getColor2(R.color.dialog_alert_button)}
        )).setButtonColors(new int[]{ResourceUtil.getColor2(R.color.dialog_alert_button)});
        return alertDialog;
    }


    public static void startRestartActivity(){
        // The top activity is read before logout. An empty stack makes get(-1) throw.
        Activity activity = (Activity) ActivityStack.getInstance().getActivities().
                get(ActivityStack.getInstance().getActivities().size() - 1);
        ChatApplication.getInstance().logout();
        ActivityNavigator.start(activity, RestartAndExitActivity.class);
    }



}
