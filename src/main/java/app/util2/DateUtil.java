/*
 * Date helpers for an Android UI: relative past and future labels in Chinese, pattern-based
 * formatting and parsing, date comparisons, file modification dates and weekday names. Most
 * formatters and parsers go through formatWithPattern or parseWithPattern, which build a fresh
 * SimpleDateFormat per call. Null or unparsable input usually yields an empty string or null
 * rather than an exception.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.widget.DatePicker;

import com.zenriren.util.string.StringUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public interface OnDateSetListener {
        /**
         * called when date changed
         *
         * @param view
         * @param year
         * @param monthOfYear
         * @param dayOfMonth
         */
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    // the week days in Chinese
    private static String[] WEEKDAYS = new String[]{"周日", "周一", "周二", "周三", "周四",
            "周五", "周六"};

    /**
     * @param date
     * @return 距离现在多少时间的格式化字符串
     */
    public static String formatTimeAgo(Date date) {
        // A null date gives an empty string, not "just now".
        if (date == null) {
            return "";
        }
        // Whole seconds since the date; positive for past dates, negative for future ones.
        int sec = (int) ((System.currentTimeMillis() - date.getTime()) / 1000);
        if (sec == 0) {
            return "刚刚";
        }
        if (sec > 0 && sec < 60) {
            return sec + "秒前";
        } else if (sec >= 60 && sec < 3600) {
            // Example: 150 seconds gives 150 / 60 = 2, so "2分钟前".
            return Math.max(sec / 60, 1) + "分钟前";
        } else if (sec >= 3600 && sec < 24 * 3600) {
            return sec / 3600 + "小时前";
        } else if (sec >= 24 * 3600 && sec < 30 * 24 * 3600) {
            // Example: 180000 seconds / 3600 / 24 = 2, so "2天前"; three or more days skip the
            // return and fall through.
            int day = sec / 3600 / 24;
            if (day <= 2) {
                return day + "天前";
            }
        }

        // Reached for future dates, ages of three days or more, and ages of 30 days or more, which
        // all show a plain yyyy-MM-dd date.
        return formatDate(date);
    }

    /**
     * @param date
     * @return 距离现在多少时间的格式化字符串
     */
    public static String formatTimeFromNow(Date date) {
        if (date == null) {
            return "";
        }
        // Sign reversed from formatTimeAgo: positive only when the date lies ahead.
        int sec = (int) ((date.getTime() - System.currentTimeMillis()) / 1000);

        if (sec > 0 && sec < 60) {
            return sec + "秒后";
        } else if (sec >= 60 && sec < 3600) {
            return Math.max(sec / 60, 1) + "分钟后";
        } else if (sec >= 3600 && sec < 24 * 3600) {
            return sec / 3600 + "小时后";
        } else if (sec >= 24 * 3600 && sec < 30 * 24 * 3600) {
            // Example: 259200 seconds ahead gives 3, so "3天后"; the range above keeps day at 29 or
            // below.
            int day = sec / 3600 / 24;
            if (day <= 30) {
                return String.valueOf(day) + "天后";
            }
        }

        // Also reached when sec is zero or negative, so now and past dates show as a yyyy-MM-dd
        // date.
        return formatDate(date);
    }

    /**
     * 算出指定开始时间和结束时间的时间差
     */
    public static void printTimeDifference(Date date1, Date date2) {
        // 生成一个simpledateformate对象（未使用）
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        long nd = 1000 * 24 * 60 * 60;// 一天的毫秒数
        long nh = 1000 * 60 * 60;// 一小时的毫秒数
        long nm = 1000 * 60;// 一分钟的毫秒数
        long ns = 1000;// 一秒钟的毫秒数
        long diff;
        long day = 0;
        long hour = 0;
        long min = 0;
        long sec = 0;
        long millise = 0;
        // 获得两个时间的毫秒时间差异
        try {
            diff = date2.getTime() - date1.getTime();
            day = diff / nd;// 计算差多少天
            // Each unit subtracts the larger units already counted; example: diff 90061001 ms
            // gives day 1, hour 1, min 1, sec 1, millise 1.
            hour = diff / nh - day * 24;// 计算差多少小时
            min = diff / nm - day * 24 * 60 - hour * 60;// 计算差多少分钟
            sec = diff / ns - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60;// 计算差多少秒
            millise = diff - day * nd - hour * nh - min * nm - sec * ns;
        } catch (Exception e) {
            // A null argument throws inside the try, so the line below prints all zeros.
            e.printStackTrace();
        }
        // 输出结果
        System.out.println(day + "天" + hour + "小时" + min + "分" + sec + "秒" + millise + "毫秒");

    }

    /**
     * @param time
     * @param pattern
     * @return 格式化毫秒值为时间yyyy-MM-dd、yyyy-MM-dd HH:mm等
     */
    public static String formatMillis(long time, String pattern) {
        // Locale.CHINA fixes the month and weekday names used by text patterns.
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.CHINA);
        return formatter.format(new Date(time));
    }

    /**
     * 文件的上次修改日期
     *
     * @param pathname
     * @return
     */
    public static String getFileModifiedDate(String pathname) {
        File file = new File(pathname);
        if (file.exists()) {
            return formatMillis(file.lastModified(), "yyyy-MM-dd");

        }
        // A missing file gives this fixed epoch date string instead of null.
        return "1970-01-01";
    }

    public static String formatTime(Date date) {
        return formatWithPattern(date, "HH:mm");
    }

    public static String formatDate(Date date) {
        return formatWithPattern(date, "yyyy-MM-dd");
    }

    public static String formatYearMonth(Date date) {
        return formatWithPattern(date, "yyyy-MM");//格式化
    }

    public static String formatMonthDay(Date date) {
        return formatWithPattern(date, "MM-dd");
    }

    public static String formatDateTimeMinute(Date date) {
        return formatWithPattern(date, "yyyy-MM-dd HH:mm");
    }

    /**
     * A null date gives "", while a pattern SimpleDateFormat rejects is caught and null is
     * returned.
     */
    public static String formatWithPattern(Date date, String pattern) {
        String value = null;
        SimpleDateFormat sdf;
        try {
            if (date != null) {
                sdf = new SimpleDateFormat(pattern);
                value = sdf.format(date);
            } else {
                value = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 测试d1的时间是否不早于d2
     *
     * @param d1
     * @param d2
     * @return
     */
    @SuppressLint("SimpleDateFormat")
	public static boolean isDateNotBefore(String d1, String d2) {
        boolean ret = false;
        try {
            // Both strings must match "yyyy-MM-dd HH:mm"; a failed or empty parse gives null, the
            // resulting NullPointerException is swallowed, and false is returned.
            Date date1 = DateUtil.parseDateTimeMinute(d1);
            Date date2 = DateUtil.parseDateTimeMinute(d2);
            // Equal instants count as not before, so the result is true.
            ret = date1.getTime() - date2.getTime() >= 0;//进行比较
        } catch (Exception e) {

        }
        return ret;
    }
    @SuppressLint("SimpleDateFormat")
	public static boolean isNotBefore(Date date1, Date date2) {
        boolean ret = false;
        try {
            // A null argument is caught and gives false rather than an exception.
            ret = date1.getTime() - date2.getTime() >= 0;//进行比较
        } catch (Exception e) {

        }
        return ret;
    }

    public static Date parseDateTimeMinute(String str) {
        return parseWithPattern(str, "yyyy-MM-dd HH:mm");
    }

    public static Date parseYearMonth(String str) {
        return parseWithPattern(str, "yyyy-MM");
    }

    public static Date parseDay(String str) {
        return parseWithPattern(str, "yyyy-MM-dd");
    }

    public static Date parseWithPattern(String str, String pattern) {
        Date date = null;
        // When StringUtil reports the string empty, no parse is tried and null is returned.
        if (!StringUtil.isEmpty((CharSequence) str)) {
            SimpleDateFormat sdf;
            try {
                sdf = new SimpleDateFormat(pattern);
                // Parsing stops at the end of the pattern, so trailing text after a match is
                // ignored; text that does not match at all is logged and gives null.
                date = sdf.parse(str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return date;
    }

    public static String getWeekday(Calendar c) {
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes the
        // Sunday-first WEEKDAYS array 0 to 6.
        int w = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }
        return WEEKDAYS[w];
    }

    public static String getWeekDay(Date date) {
        return getWeekdayOf(date);
    }

    /**
     * Unlike formatWithPattern, a null date gives null here, not an empty string.
     */
    public static String getWeekdayOf(Date date) {
        String ret = null;
        if (date != null) {
            // Calendar.getInstance uses the default time zone, so the weekday follows the device's
            // zone.
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            ret = getWeekday(c);
        }
        return ret;
    }
}
