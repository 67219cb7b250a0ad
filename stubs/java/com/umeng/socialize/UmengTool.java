// Stand-in for the Umeng share SDK's com.umeng.socialize.UmengTool: the platform set-up check.
// It shows the app's package name and that the platform can't be reached here.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;

public class UmengTool {
    public static void checkWx(Activity activity) {
        show(activity, "WeChat");
    }

    public static void checkQQ(Activity activity) {
        show(activity, "QQ");
    }

    private static void show(Activity activity, String platform) {
        new AlertDialog.Builder(activity)
                .setTitle(platform)
                .setMessage("package: " + activity.getPackageName() + "\n" + platform + " is not available on this device")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
