/*
 * Maps server status and type codes, mostly "1"/"2" strings or small ints, to labels, icons and
 * colours. Also gates actions on login, trims date strings and formats prices. Most lookups follow
 * one pattern: a matching code selects a resource, and an unmatched code falls back to a default,
 * an empty string or null, depending on the method. The login helpers read ChatApplication's login
 * state and open LoginActivity. updateCares edits the cached user's follow count in place.
 */
package com.aw.citycommunity.util;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.CirclesEntity;
import com.aw.citycommunity.entity.ImageEntity;
import com.aw.citycommunity.ui.activity.LoginActivity;
import com.zenriren.app.BaseApplication;
import com.zenriren.util.phone.DensityUtil2;
import com.zenriren.util.string.StringUtil;

import app.util.ActivityNavigator;
import app.util.Logger;
import app.util.ResourceUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BizUtils {
    /**
     * "1" is male and "2" is female. Any other value, including null, yields an empty string.
     */
    public static String getSexText(String sex) {
        if ("1".equals(sex)) {
            return ResourceUtil.getString2(R.string.sex_male);
        } else if ("2".equals(sex)) {
            return ResourceUtil.getString2(R.string.sex_female);
        }
        return "";
    }

    public static Drawable getSexIcon(String sex) {
        // Only "1" picks the male icon; every other value, null included, gets the female one.
        if ("1".equals(sex)) {
            return ResourceUtil.getResources2().getDrawable(
                    R.mipmap.male);
        }
        return ResourceUtil.getResources2().getDrawable(
                R.mipmap.female);
    }

    public static Drawable getFriendMealIcon(String sex) {
        if ("1".equals(sex)) {
            return ResourceUtil.getResources2().getDrawable(
                    R.mipmap.sex_friend_meal);
        }
        return ResourceUtil.getResources2().getDrawable(
                R.mipmap.sex_friend_fe_meal);
    }

    public static Drawable getMeetIcon(String sex) {
        if ("1".equals(sex)) {
            return ResourceUtil.getResources2().getDrawable(
                    R.mipmap.meet_male);
        }
        return ResourceUtil.getResources2().getDrawable(
                R.mipmap.meet_female);
    }

    public static Drawable getSelfCenterIcon(String sex) {
        if ("1".equals(sex)) {
            return ResourceUtil.getResources2().getDrawable(
                    R.mipmap.self_center_male);
        }
        return ResourceUtil.getResources2().getDrawable(
                R.mipmap.self_center_female);
    }

    /**
     * "1" shows the cancel-publish icon and "2" the republish icon. Other values return null, so
     * callers must handle a missing drawable.
     */
    public static Drawable getHousePubIcon(String state) {
        if ("1".equals(state)) {
            return ResourceUtil.getResources2().getDrawable(
                    R.mipmap.my_house_cancel_pub);
        } else if ("2".equals(state)) {
            return ResourceUtil.getResources2().getDrawable(
                    R.mipmap.my_house_again_pub);
        }
        return null;
    }

    public static String getCircleTypeText(String type) {
        // null maps to the "new" label and codes "1" to "5" map to their types. Unknown codes give
        // "".
        if (type == null) {
            return ResourceUtil.getString2(R.string.circles_type_new);
        } else if ("3".equals(type)) {
            return ResourceUtil.getString2(R.string.circles_type_sight);
        } else if ("1".equals(type)) {
            return ResourceUtil.getString2(R.string.circles_type_mouse_speech);
        } else if ("2".equals(type)) {
            return ResourceUtil.getString2(R.string.circles_type_advert);
        } else if ("4".equals(type)) {
            return ResourceUtil.getString2(R.string.circles_type_serarch);
        } else if ("5".equals(type)) {
            return ResourceUtil.getString2(R.string.circles_type_other);
        }
        return "";
    }

    public static List<String> getImagePaths(List<ImageEntity> entities) {
        List<String> paths = new ArrayList<String>();
        // Paths keep the order of the input list; a null list throws.
        for (int i = 0; i < entities.size(); i++) {
            paths.add(entities.get(i).getImgPath());
        }
        return paths;
    }

    public static List<String> getNullImagePaths(List<ImageEntity> entities) {
        // Returns null whatever the input.
        return null;
    }

    public static void setLikeIcon(ImageView img, CirclesEntity circlesEntity) {
        // "2" means not liked and shows the plain icon; any other value shows the checked icon.
        // getLike must not return null, since equals is called on it.
        if (circlesEntity.getLike().equals("2")) {
            img.setImageResource(R.mipmap.circles_like_icon);
        } else {
            img.setImageResource(R.mipmap.circles_like_check_icon);
        }
    }

    public static void setLikeTextColor(TextView tv_like_count,
            CirclesEntity circlesEntity) {
        // Follows the same "2" rule as setLikeIcon: grey when not liked, the primary colour
        // otherwise.
        if (circlesEntity.getLike().equals("2")) {
            tv_like_count.setTextColor(ResourceUtil.getColor2(R.color.super_gray));
        } else {
            tv_like_count.setTextColor(ResourceUtil.getColor2(R.color.colorPrimary));
        }
    }

    public static void setLikeBackground(View view, CirclesEntity circlesEntity) {
        if (circlesEntity.getLike().equals("2")) {
            view.setBackgroundResource(R.drawable.circle_detail_touch_count_border);
        } else {
            view.setBackgroundResource(R.drawable.circle_detail_touch_count_press_border);
        }
    }

    public static void setFocusIcon(ImageView img, String focusState) {
        // "2" is the unfocused state; focusState must be non-null.
        if (focusState.equals("2")) {
            img.setImageResource(R.mipmap.circles_focus_icon);
        } else {
            img.setImageResource(R.mipmap.circles_focus_check_icon);
        }
    }

    public static void setCollectIcon(ImageView img,
            CirclesEntity circlesEntity) {
        if (circlesEntity.getCollect().equals("2")) {
            img.setImageResource(R.mipmap.circles_collect_icon);
        } else {
            img.setImageResource(R.mipmap.circles_collect_check_icon);
        }
    }

    public static int getCollectIconRes(String collectState) {
        // Both "2" and empty or null count as not collected; any other value counts as collected.
        if ("2".equals(collectState)) {
            return R.mipmap.collect_off;
        } else if (StringUtil.isEmpty(collectState)) {
            return R.mipmap.collect_off;
        }
        return R.mipmap.collect_on;
    }

    public static int getHotelCollectIconRes(String collectState) {
        // Uses the same rule as getCollectIconRes, with hotel-specific icons.
        if ("2".equals(collectState)) {
            return R.mipmap.hotel_collect;
        } else if (StringUtil.isEmpty(collectState)) {
            return R.mipmap.hotel_collect;
        }
        return R.mipmap.hotel_collect_press;
    }


    public static void requireLogin(Activity activity) {
        if (!ChatApplication.getInstance().isLoggedIn()) {
            // Passes WEL_COME "2" to LoginActivity. Nothing happens when the user is already
            // logged in.
            Bundle bundle = new Bundle();
            bundle.putString("WEL_COME", "2");
            ActivityNavigator.start(activity, LoginActivity.class, bundle);
        }
    }

    public static boolean isLoggedIn(Activity activity) {
        boolean isLoggedIn = true;
        // Returns false after opening the login screen, so callers can stop the current action.
        if (!ChatApplication.getInstance().isLoggedIn()) {
            requireLogin(activity);
            isLoggedIn = false;
        }
        return isLoggedIn;
    }

    public static String formatDate(Date date){
        // A new formatter is made on each call, since SimpleDateFormat is not thread-safe.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }

    public static String truncateDate(String time){
        // Keeps the first 11 characters; input shorter than 11 throws
        // StringIndexOutOfBoundsException.
        return time.substring(0, 11);
    }

    public static void updateCares(boolean doPlus) {
        // The count is stored as a string; for example, "5" with doPlus becomes "6". A non-numeric
        // value throws NumberFormatException. There is no lower bound, so decrementing "0" gives
        // "-1".
        int currentCares = Integer.parseInt(ChatApplication.getInstance().getUser().getCares());
        if (doPlus) {
            currentCares++;
        } else {
            currentCares--;
        }
        ChatApplication.getInstance().getUser().setCares(currentCares+"");
    }

    /**
     * 支付宝 1
     * 微信 2
     */
    public static String getPayWayName(String type){

        // null or empty gives "未知", and "1" and "2" map to the two payment names. Any other code
        // returns null.
        if (type==null ||type.isEmpty() ||"".equals(type)){
            return "未知";

        }
        if (type.equals("1")){
            return "支付宝";
        }else if (type.equals("2")){
            return "微信";
        }else {
            return null;
        }
    }

    public static String[] splitString(String str,String segment) {
        if (StringUtil.isEmpty(str)) {
            return null;
        }
        // segment is a regular expression, so characters such as "." or "|" need escaping.
        return str.split(segment);
    }

    public static Spannable getPriceSpan(String priceStr, int intSize) {
        Spannable span = new SpannableString("￥" + priceStr);
        //设置字体大小
        //获取小数点索引
        int startIndex = priceStr.indexOf(".");
        // startIndex is found in priceStr but applied to the span, which has "￥" in front, so +1
        // lands on the decimal point. Example: "12.50" gives startIndex 2 and span "￥12.50", and
        // the size applies to ".50". With no decimal point, startIndex is -1 and the whole text,
        // symbol included, is resized. intSize is in dp and is converted to px.
        span.setSpan(new AbsoluteSizeSpan(DensityUtil2.dipToPx(BaseApplication.getApp().getBaseContext(), intSize)),
                startIndex + 1, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static Drawable getMyHouseIcon(final String rentState) {
        // Only "1" gives the cancel-publish icon; any other value, null included, gives the
        // republish icon.
        if ("1".equals(rentState)) {
            return ResourceUtil.getResources2().getDrawable(
                    R.mipmap.my_house_cancel_pub);
        }
        return ResourceUtil.getResources2().getDrawable(
                R.mipmap.my_house_again_pub);
    }

    public static Drawable getAlipayIcon(boolean isAlipayBind){
        // A bound account gets the normal Alipay icon; an unbound one gets the unbind variant.
        Drawable drawable = ContextCompat.getDrawable(BaseApplication.getApp().getBaseContext(), isAlipayBind ? R.mipmap.pay_way_alipay
                : R.mipmap.pay_way_alipay_unbind);
        return drawable;
    }

    public static String maskMiddle(String str){
        if (StringUtil.isEmpty(str)) {
            return str;
        }
        // Replaces the first and last characters with "*", so "abcd" becomes "*bc*". Strings of
        // two or fewer characters come back unchanged.
        if (str.length()>2){
            return "*" + str.substring(1, str.length() - 1) + "*";
        }
        return str;
    }

    //订单状态
    public static String getOrderStatusText(int orderState){
        // States 1 to 7 map to order-status strings; anything else returns null.
        if(orderState==1){
            return ResourceUtil.getResources2().getString(R.string.order_un_paid);
        }else if(orderState==2){
            return ResourceUtil.getString2(R.string.order_un_post);
        }else if(orderState==3){
            return ResourceUtil.getString2(R.string.order_un_receive);
        }else if(orderState==4){
            return  ResourceUtil.getString2(R.string.order_done);
        }else if(orderState==5){
            return  ResourceUtil.getString2(R.string.order_cancle_ing);
        }else if(orderState==6){
            return ResourceUtil.getString2(R.string.cancled);
        }else if(orderState==7){
            return ResourceUtil.getResources2().getString(R.string.order_close);
        }
        return null;
    }

    //退款状态
    public static String getRefundStatusText(int orderState){
        // States 1 to 5 map to fixed refund labels; anything else returns null.
        if(orderState==1){
            return "审核中";
        }else if(orderState==2){
            return "商家收货";
        }else if(orderState==3){
            return "退款中";
        }else if(orderState==4){
            return "退款完成";
        }else if(orderState==5){
            return "退款关闭";
        }
        return null;
    }
    
    public static String logDate(String DT){
        // Logs the full value, then keeps the first 10 characters; shorter input throws.
        Logger.logInfo(DT);
       return DT.substring(0,10);
    }
}
