/*
 * Answers device and package questions through the application context taken from
 * BaseApplication.getInstance(), so callers need no Context of their own. The package lookups turn
 * a missing package into a fallback value instead of letting NameNotFoundException escape.
 */
package com.zenriren.util.phone;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.zenriren.app.BaseApplication;

/**
 * Device and package facts read through the application context.
 */
public class PhoneUtil {

    private static Context context() {
        return BaseApplication.getInstance().getApplicationContext();
    }

    public static int getScreenWidth() {
        return context().getResources().getDisplayMetrics().widthPixels;
    }

    public static String getVersionName() {
        try {
            PackageInfo info = context().getPackageManager().getPackageInfo(context().getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string is returned when the app's own package info can't be found.
            return "";
        }
    }

    public static boolean isAppInstalled(String packageName) {
        try {
            // Only whether the lookup succeeds matters; the returned info is dropped, and
            // NameNotFoundException is what signals that the package is absent.
            context().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
