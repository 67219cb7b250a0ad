/*
 * Holds app-wide constants (storage keys, a default location, type and state codes) and small
 * helpers that parse strings without throwing and filter out double clicks. The parse helpers fall
 * back to zero, and parseDistanceKm and getOptionLabel build on that fallback. lastClickTime is
 * static mutable state shared by every caller of isRapidClick.
 */
package com.aw.citycommunity.util;

import app.util.ResourceUtil;

import com.zenriren.util.string.StringUtil;

import java.math.BigDecimal;

public class AppConfig {
    /**
     * Matches 11-digit numbers that start with 1, then one of the listed second and third digit
     * groups, then eight more digits.
     */
    public static final String PHONE_REGEX = "^1(3[0-9]|4[57]|5[0-35-9]|8[0-9]|70|76)\\d{8}$";

    public static final String KEY_USER_INFO = "USER_INFO";
    public static final String KEY_TELEPHONE = "user_info_telephone";
    public static final String KEY_PASSWORD = "user_info_password";
    public static final String KEY_AUTO_LOGIN = "auto_login";
    public static final String KEY_OPENID = "user_info_openid";
    public static final String KEY_STATUS = "user_info_status";
    public static final String KEY_LAT = "user_info_lat";
    public static final String KEY_LNG = "user_info_lng";
    public static final String KEY_CITY = "user_info_city";
    public static final String KEY_ADDRESS = "user_info_address";
    public final static String DEFAULT_LNG = "115.057407";
    public final static String DEFAULT_LAT = "38.465839";
    public final static String DEFAULT_CITY = "北京";
    public final static String DEFAULT_ADDRESS = "北京";
    public final static String DEFAULT_CODE = "9506500";

    public final static String TYPE_ONE = "1";
    public final static String TYPE_TWO = "2";

    public final static String STATE_ONE = "1";
    public final static String STATE_TWO = "2";

    /**
     * Time of the last accepted click in milliseconds; only isRapidClick updates it, and only when
     * it returns false.
     */
    public static long lastClickTime;

    public static boolean isRapidClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A gap of 1 to 499 ms counts as rapid. A zero or negative gap, as when the clock moves
        // back, is accepted and resets the timer. Rapid clicks leave lastClickTime alone, so the
        // window is measured from the last accepted click.
        if ( 0 < timeD && timeD < 500 ) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    //String转成int工具
    public static int parseIntSafe(String targetStr){
        // Stays 0 when parsing fails, including on null or non-numeric input.
        int resInt = 0;
        try {
            resInt = Integer.parseInt(targetStr);
        } catch (Exception e) {
        }
        return resInt;
    }

    //String转成Double
    public static double parseDoubleSafe(String targetStr){
        double resDouble = 0.0;
        try {
            resDouble = Double.parseDouble(targetStr);
        } catch (Exception e) {
        }
        return resDouble;
    }

    public static double parseDistanceKm(String meter){
        double distanceMeter = parseDoubleSafe(meter);
        // Zero covers both a real 0 and unparseable input. Example: "1250" gives 1.25, which
        // rounds half-up to one decimal as 1.3.
        if (distanceMeter == 0.0) {
            return distanceMeter;
        }
        return new BigDecimal(distanceMeter/1000.0).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    //通过值获取相应的选项名字
    public static String getOptionLabel(String value, boolean leaveBlankOnEmpty, int resId) {
        // An empty value gives "" or the "不限" label. Otherwise the value is a 1-based index into
        // the string array, so "1" selects element 0.
        if (StringUtil.isEmpty(value)) {
            if (leaveBlankOnEmpty)
                return "";
            else
                return "不限";
        } else
            return ResourceUtil.getResources2().getStringArray(resId)[parseIntSafe(value) - 1];
    }

    public static final String[] CHOICE_VALUES = {"1", "2"};

}
