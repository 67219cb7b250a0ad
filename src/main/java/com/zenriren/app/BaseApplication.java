package com.zenriren.app;

import android.app.Application;

/**
 * Application base: keeps the running instance for the helpers that need a context.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static BaseApplication getApp() {
        return instance;
    }
}
