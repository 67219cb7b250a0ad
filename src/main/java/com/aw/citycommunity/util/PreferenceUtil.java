/*
 * Reads and writes strings in a private preference file separate from the default preferences. The
 * instance is built from BaseApplication's context on first use, so the application object must
 * exist by then. saveUserId writes the same file through whatever context it is given.
 */
package com.aw.citycommunity.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenriren.app.BaseApplication;

/**
 * The app's own preference file ("app_preference"), reached without a context.
 */
public class PreferenceUtil {

    private static final String PREFERENCE_NAME = "app_preference";
    private static final String KEY_USER_ID = "user_id";

    private static PreferenceUtil instance;

    private final SharedPreferences preferences;

    private PreferenceUtil(Context context) {
        preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceUtil getInstance() {
        if (instance == null) {
            instance = new PreferenceUtil(BaseApplication.getInstance().getApplicationContext());
        }
        return instance;
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void putString(String key, String value, boolean commit) {
        SharedPreferences.Editor editor = preferences.edit().putString(key, value);
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public static void saveUserId(Context context, String userId) {
        // Writes the same file as the instance and commits at once, so getString("user_id") on the
        // instance sees the value right after.
        context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_USER_ID, userId).commit();
    }
}
