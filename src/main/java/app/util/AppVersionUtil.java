/*
 * Reads the versionName of the calling app's own package; a missing package surfaces as
 * PackageManager.NameNotFoundException through the throws clause.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppVersionUtil {

    public static String getVersionName(Context context) throws Exception {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        String version = packageInfo.versionName;
        return version;
    }
}
