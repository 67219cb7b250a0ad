// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.util.EasyUtils: activity stack helper.
package com.hyphenate.util;

import android.app.Activity;

public class EasyUtils {
    /** True when the activity is the only one left in its task (nothing to go back to). */
    public static boolean isSingleActivity(Activity activity) {
        return activity.isTaskRoot();
    }
}
