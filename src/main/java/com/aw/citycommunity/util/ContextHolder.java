/*
 * Lazily creates one holder that keeps the context from the first getInstance call. The volatile
 * field makes the double-checked creation publish a fully built object.
 */
package com.aw.citycommunity.util;

import android.content.Context;

/**
 * 上下文对象持有者
 */
public class ContextHolder {

    private volatile static ContextHolder instance = null;

    // 持有上下文的引用
    private Context context = null;

    /**
     * 初始化单例对象时，设置上下文对象
     */
    private ContextHolder(Context context) {
        this.context = context;
    }

    /**
     * 获取单例对象，首次调用时设置上下文对象
     */
    public static ContextHolder getInstance(Context context) {
        // Once the instance exists, the context passed on later calls is ignored.
        if (instance == null) {
            synchronized (ContextHolder.class) {
                if ( instance == null) {
                    instance = new ContextHolder(context);
                }
            }
        }
        return instance;
    }
}
