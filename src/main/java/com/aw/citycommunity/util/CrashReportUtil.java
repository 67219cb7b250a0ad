package com.aw.citycommunity.util;

import android.content.Context;

/**
 * Crash reporting: installs {@link CrashHandler}, which writes the crash file, uploads it and
 * restarts the app. No remote crash service is used, so the level and channel are only kept.
 */
public class CrashReportUtil {

    private static int reportLevel;
    private static String reportChannel;

    public static void init(Context context, int level, String channel) {
        reportLevel = level;
        reportChannel = channel;
        CrashHandler.getInstance().init(context);
    }
}
