/*
 * Wraps one shared Gson instance to convert between JSON and objects. Failures are logged or
 * printed, and the methods return null instead of throwing.
 */
package com.aw.citycommunity.util;

import com.google.gson.Gson;

import app.util.Logger;

import java.lang.reflect.Type;

/**
 * Json转换工具类
 */
public class JsonUtils {

    private static final String JSON_TAG = "jsonUtils";

    private static Gson gson = new Gson();

    /** 实体转化 */
    public static <T> T fromJson(String json, Class<T> cls) {
        T obj;
        try {
            // Malformed JSON or a type mismatch yields null after logging, so callers must check
            // for null.
            obj = gson.fromJson(json, cls);
        } catch ( Exception e ) {
            Logger.logError(JSON_TAG, e.getMessage());
            obj = null;
        }
        return obj;
    }

    /** Json转实体 */
    public static <T> T fromJsonType(String json, Type type) {
        T obj;
        try {
            // Takes a Type, for generic targets such as a list of entities that a Class cannot
            // express.
            obj = gson.fromJson(json, type);
        } catch ( Exception e ) {
            Logger.logError(JSON_TAG, e.getMessage());
            obj = null;
        }
        return obj;
    }

    /** 实体转到json */
    public static String toJson(Object obj) {
        String string;
        try {
            // Serialization errors are printed and yield null.
            string = gson.toJson(obj);
        } catch ( Exception e ) {
            e.printStackTrace();
            string = null;
        }
        return string;
    }

}
