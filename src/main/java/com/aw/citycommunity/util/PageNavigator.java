/*
 * Opens the app's screens: each method builds an Intent or Bundle with the extras its target
 * screen receives, and starts it either plainly or for a result with a caller-chosen request code.
 * handleScanResult routes scanned QR text either to the friend detail screen through
 * openFriendFromScanUrl or to the QR payment screen. startChatIfLoggedIn wraps startChat with a
 * login check and blocks chatting with oneself. getActivityByName2 finds a live activity in the
 * shared ActivityStack. The open* methods only forward to the location and address start* methods.
 */
package com.aw.citycommunity.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import app.activity.ActivityStack;
import app.util.ActivityNavigator;
import app.util.ToastUtil;
import com.aw.citycommunity.chat.activity.ChatActivity;
import com.aw.citycommunity.chat.activity.FriendDetailActivity;
import com.aw.citycommunity.ui.activity.QrCodePayActivity;
import com.aw.citycommunity.ui.activity.SelectAddressActivity;
import com.aw.citycommunity.ui.activity.SelectLocationActivity;
import com.aw.citycommunity.widget.picturebig.PictureBigActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static and there is no shared state, so methods can be called from any screen in
 * any order.
 */
public class PageNavigator {

    /**
     * Request code 32, used by startPictureBig. The picture viewer's result comes back to
     * onActivityResult with this value, so a caller should not reuse 32 for another screen it
     * starts for a result.
     */
    public final static int DEFAULT_REQUEST_CODE = 0x20;

    /**
     * Returns the first activity in ActivityStack's list whose fully qualified class name contains
     * activityName as a substring, or null if none does. Matching is partial: "ChatActivity"
     * matches com.aw.citycommunity.chat.activity.ChatActivity, and a short fragment can match
     * several classes, in which case list order decides.
     */
    public static Activity getActivityByName2(String activityName) {
        // TextUtils.isEmpty rejects both null and the empty string. An empty name would otherwise
        // match every class, because indexOf("") is 0.
        if (TextUtils.isEmpty(activityName)) {
            throw new IllegalArgumentException("name is empty while calling getActivityByName()");
        }
        Activity resultActivity = null;
        List<Activity> activities = ActivityStack.getInstance().getActivities();
        // Walks the list in the order getActivities returns it and stops at the first hit.
        for (Activity activity : activities) {
            String name = activity.getClass().getName();
            if (name.indexOf(activityName) >= 0) {
                resultActivity = activity;
                break;
            }
        }
        return resultActivity;
    }

    /**
     * 跳转到图片放大界面
     *
     * @param activity Activity
     * @param uris     ArrayList<String>
     * @param position int
     */
    public static void startPictureBig(Activity activity, ArrayList<String> uris, int position) {
        // Forwards with DEFAULT_REQUEST_CODE, so the viewer is always started for a result even
        // when the caller ignores it.
        startPictureBigForResult(activity, uris, position, DEFAULT_REQUEST_CODE);
    }

    /**
     * 跳转到图片放大界面
     *
     * @param activity    Activity
     * @param uris        ArrayList<String>
     * @param position    int
     * @param requestCode int
     */
    public static void startPictureBigForResult(Activity activity, ArrayList<String> uris, int position, int requestCode) {
        // Sends the list and the starting index under "picture_uris" and "position". Renaming
        // either key here means changing the lookup in the viewer too. position should be a valid
        // index into uris, for example 2 for the third picture.
        Intent intent = new Intent(activity, PictureBigActivity.class);
        intent.putExtra("picture_uris", uris);
        intent.putExtra("position", position);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 进入好友详情界面
     *
     * @param context Context
     * @param userId  String
     */
    public static void startFriendDetail(Context context, String userId) {
        // Puts the id under "user_id" in a Bundle handed to ActivityNavigator, so any Context can
        // start the screen.
        Bundle bundle = new Bundle();
        bundle.putString("user_id", userId);
        ActivityNavigator.startActivity(context, FriendDetailActivity.class, bundle);
    }

    /**
     * 跳转到聊天界面
     *
     * @param context        Context
     * @param userId         String
     * @param userAvatar     String
     * @param userNickName   String
     * @param chatUserId     String
     */
    public static void startChat(Context context, String userId, String userAvatar, String userNickName, String chatUserId) {
        // Two ids are sent: the userId parameter goes out as "realUserId", and chatUserId goes out
        // under the key "userId". The key named "userId" therefore holds the chat id, not the
        // first parameter. startChatIfLoggedIn passes the same value for both.
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("realUserId", userId);
        intent.putExtra("userAvatar", userAvatar);
        intent.putExtra("userNickName", userNickName);
        intent.putExtra("userId", chatUserId);
        context.startActivity(intent);
    }

    /**
     * (确保登录状态时)跳转到聊天界面
     *
     * @param activity     Activity
     * @param userId       String
     * @param userAvatar   String
     * @param userNickName String
     */
    public static void startChatIfLoggedIn(Activity activity, String userId, String userAvatar, String userNickName) {
        // Nothing is started when BizUtils.isLoggedIn returns false.
        if (BizUtils.isLoggedIn(activity)) {
            // Compares the logged-in user's id with the target. Equal ids only show the
            // not_self_chat toast. The current id is the receiver of equals, so a null target
            // userId counts as a different user and the chat opens.
            if (ChatApplication.getInstance().getUser().getUserId().equals(userId)) {
                ToastUtil.showToast(R.string.not_self_chat);
            } else {
                startChat(activity, userId, userAvatar, userNickName, userId);
            }
        }
    }

    /**
     * 进入选择位置界面
     *
     * @param activity   Activity
     * @param requestCode
     * @param address    String
     * @param city       String
     * @param lat        String
     * @param lng       String
     */
    public static void startSelectLocation(Activity activity, int requestCode, String address, String city, String lat, String lng) {
        // The longitude goes out under "def_lon", not "def_lng". All four defaults are strings.
        // The chosen location comes back through onActivityResult with requestCode.
        Intent intent = new Intent(activity, SelectLocationActivity.class);
        intent.putExtra("def_address", address);
        intent.putExtra("def_city", city);
        intent.putExtra("def_lat", lat);
        intent.putExtra("def_lon", lng);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 进入选择地址界面
     *
     * @param activity    Activity
     * @param cityCode    String
     * @param requestCode int
     */
    public static void startSelectAddress(Activity activity, int requestCode, String cityCode) {
        // Passes only the city code under CITY_KEY, without the SHOW_FRAGMENT_POSITION_KEY extra
        // that startSelectAddressWithFlag adds.
        Intent intent = new Intent(activity, SelectAddressActivity.class);
        intent.putExtra(SelectAddressActivity.CITY_KEY, cityCode);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 进入选择地址界面(显示指定fragment)
     *
     * @param activity                 Activity
     * @param cityCode                 String
     * @param requestCode              int
     * @param showFragmentPositionFlag int
     */
    public static void startSelectAddressWithFlag(Activity activity, int requestCode, String cityCode, int showFragmentPositionFlag) {
        Intent intent = new Intent(activity, SelectAddressActivity.class);
        intent.putExtra(SelectAddressActivity.CITY_KEY, cityCode);
        // The flag is passed through unchanged as an int. Its valid values are those
        // SelectAddressActivity accepts for this key.
        intent.putExtra(SelectAddressActivity.SHOW_FRAGMENT_POSITION_KEY, showFragmentPositionFlag);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Forwards every argument unchanged to startSelectLocation, in the same order.
     */
    public static void openLocationPicker(Activity activity, int requestCode, String address, String city, String lat, String lng) {
        startSelectLocation(activity, requestCode, address, city, lat, lng);
    }

    /**
     * Forwards every argument unchanged to startSelectAddress.
     */
    public static void openSelectAddress(Activity activity, int requestCode, String cityCode) {
        startSelectAddress(activity, requestCode, cityCode);
    }

    /**
     * Forwards every argument unchanged to startSelectAddressWithFlag.
     */
    public static void openAddressSearch(Activity activity, int requestCode, String cityCode, int showFragmentPositionFlag) {
        startSelectAddressWithFlag(activity, requestCode, cityCode, showFragmentPositionFlag);
    }

    /**
     * 处理扫描结果
     *
     * @param context
     * @param scanResult
     */
    public static void handleScanResult(Context context, String scanResult) {
        // The checks run in order. Any text containing "userId=" opens friend detail, even when it
        // is also 18 characters long. Otherwise, only text of exactly 18 characters opens
        // QrCodePayActivity, with the raw text under "extra_scan_info". Anything else is ignored
        // with no feedback. scanResult must not be null, because contains is called on it first.
        if (scanResult.contains("userId=")) {
            openFriendFromScanUrl(context, scanResult);
        } else if (scanResult.length() == 18) {
            Intent intent = new Intent(context, QrCodePayActivity.class);
            intent.putExtra("extra_scan_info", scanResult);
            context.startActivity(intent);
        }
    }
    
    /**
     * 从扫描的url中打开好友信息
     *
     * @param context Context
     * @param scanUrl String
     */
    public static void openFriendFromScanUrl(Context context, String scanUrl) {
        // Takes everything after the last "userId=" to the end of the string. For example,
        // "a?userId=42" gives index 2 and start 9, so the id is "42". Any text after the id, such
        // as "&x=1", stays part of it. The input must contain "userId=", which handleScanResult
        // checks before calling.
        int index = scanUrl.lastIndexOf("userId=");
        int prefixLength = "userId=".length();
        String userId = scanUrl.substring(index + prefixLength, scanUrl.length());
        startFriendDetail(context, userId);
    }
}
