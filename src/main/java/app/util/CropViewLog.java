/*
 * Writes error logs under one fixed tag only while the static enabled flag is set, and that flag
 * starts out false.
 */
package app.util;

import android.util.Log;

public class CropViewLog {
    public static boolean enabled = false;

    private static final String TAG = "SimpleCropView";

    public static void logError(String text) {
        if (enabled) Log.e(TAG, text);
    }

    public static void logError(String text, Throwable tr) {
        if (enabled) Log.e(TAG, text, tr);
    }
}
