/*
 * Sends messages to the Android log under one tag and drops everything while loggable is false;
 * debug messages also need verbose. Every public method ends in println, which formats only when
 * arguments are given and adds the throwable when there is one.
 */
package app.util;

import android.util.Log;

public final class Logger {

    private static final String TAG = "";
    private static final String EMPTY_TAG = "";

    /**
     * volatile, so a flag switched on one thread is seen by logging calls on other threads.
     */
    private volatile static boolean verbose = false;
    private volatile static boolean loggable = false;

    private Logger() {
    }

    @Deprecated
    public static void enableDebug() {
        setLoggable(true);
    }

    @Deprecated
    public static void disableDebug() {
        setLoggable(false);
    }

    public static void setVerbose(boolean isVerbose) {
        verbose = isVerbose;
    }

    public static void setLoggable(boolean isLoggable) {
        loggable = isLoggable;
    }

    public static void logDebug(String msg, Object... args) {
        if (verbose) {
            println(Log.DEBUG, null, msg, args);
        }
    }

    public static void logInfo(String msg, Object... args) {
        println(Log.INFO, null, msg, args);
    }

    public static void logAssert(String msg, Object... args) {
        println(Log.ASSERT, null, msg, args);
    }

    public static void logWarn(String msg, Object... args) {
        println(Log.WARN, null, msg, args);
    }

    public static void logError(Throwable throwable) {
        // Passes a null msg with no arguments, so println falls back to the throwable's own
        // message.
        println(Log.ERROR, throwable, null);
    }

    public static void logError(String msg, Object... args) {
        println(Log.ERROR, null, msg, args);
    }

    public static void logError(Throwable throwable, String msg, Object... args) {
        println(Log.ERROR, throwable, msg, args);
    }

    private static void println(int priority, Throwable throwable, String msg, Object... args) {
        if (!loggable) {
            return;
        }
        String content = msg;
        // With no arguments msg is used unchanged, so logInfo("50%") is not parsed as a format,
        // while logInfo("%d items", 3) becomes "3 items".
        if (args.length > 0) {
            content = String.format(msg, args);
        }

        if (throwable != null) {
            if (content == null) {
                content = throwable.getMessage();
            }
            content = String.format(EMPTY_TAG, content, Log.getStackTraceString(throwable));
        }
        Log.println(priority, TAG, content);
    }

}
