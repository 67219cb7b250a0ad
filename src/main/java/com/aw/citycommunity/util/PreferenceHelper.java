/*
 * Wraps the default SharedPreferences in one shared instance with typed getters and setters. Plain
 * values are written with commit, which blocks until written, or apply, which writes in the
 * background. Objects and lists become JSON through Gson, or Base64 text of Java serialization,
 * and are always committed. Each key must be read in the format it was written in:
 * putSerializedList pairs with getSerializedList, and JSON keys pair with getObject or
 * getJsonList.
 */
package com.aw.citycommunity.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

/**
 * The app's default shared preferences: plain values, objects and lists as JSON, and lists of
 * Serializable values.
 */
public class PreferenceHelper {

    private static PreferenceHelper instance;

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    private PreferenceHelper(Context context) {
        // Keeps the application context, so the singleton holds no activity. The first caller's
        // context decides which preferences are used, and later contexts are ignored.
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static synchronized PreferenceHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceHelper(context);
        }
        return instance;
    }

    private static void save(SharedPreferences.Editor editor, boolean commit) {
        if (commit) {
            // commit writes synchronously before returning, while apply returns at once and writes
            // in the background.
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public int getInt(String key) {
        // A missing key reads as 0, the same as a stored 0.
        return preferences.getInt(key, 0);
    }

    public String getString(String key) {
        // A missing key gives null.
        return preferences.getString(key, null);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putIntAndCommit(String key, int value, boolean commit) {
        save(preferences.edit().putInt(key, value), commit);
    }

    public void putBooleanAndCommit(String key, boolean value, boolean commit) {
        save(preferences.edit().putBoolean(key, value), commit);
    }

    public void putStringAndCommit(String key, String value, boolean commit) {
        save(preferences.edit().putString(key, value), commit);
    }

    public void remove(String key) {
        preferences.edit().remove(key).commit();
    }

    /**
     * Stores the object as JSON.
     */
    public void putObject(String key, Object value) {
        preferences.edit().putString(key, gson.toJson(value)).commit();
    }

    /**
     * The object stored under the key, read as the given type; null when there is none.
     */
    public <T> T getObject(String key, Type type) {
        String json = preferences.getString(key, null);
        if (json == null) {
            return null;
        }
        // Gson throws JsonSyntaxException when the stored text is not valid JSON for the given
        // type.
        return gson.fromJson(json, type);
    }

    public void putJsonList(String key, List<?> list) {
        putObject(key, list);
    }

    public <T> List<T> getJsonList(String key, Type listType) {
        return getObject(key, listType);
    }

    /**
     * Stores the list by Java serialization, as Base64 text.
     */
    public <T extends Serializable> void putSerializedList(String key, List<T> list) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(list);
            out.close();
            // The same Base64.DEFAULT flag is used to decode. The list and each element must be
            // Serializable, or writeObject throws, the exception is only printed and nothing is
            // stored.
            preferences.edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends Serializable> List<T> getSerializedList(String key, List<T> defValue) {
        String text = preferences.getString(key, null);
        if (text == null) {
            return defValue;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)));
            // The cast is unchecked, so a list holding other element types is returned and fails
            // only when an element is used as T.
            List<T> list = (List<T>) in.readObject();
            in.close();
            return list;
        } catch (Exception e) {
            // Any read failure, such as bad Base64 or an unknown class, gives defValue instead of
            // throwing.
            return defValue;
        }
    }
}
