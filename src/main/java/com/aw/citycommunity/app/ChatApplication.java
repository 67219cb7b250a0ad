/*
 * Process-wide state held on the Application object, reached through the static getInstance once
 * onCreate has run. onCreate sets up the leak watcher, the context holder and the location helper.
 * The other members are plain in-memory values with no persistence here.
 */
package com.aw.citycommunity.app;

import android.content.Context;
import android.os.Build;

import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.util.ContextHolder;
import com.aw.citycommunity.util.baidu.BaiduLocationHelper;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.zenriren.app.BaseApplication;

/**
 * The application: the logged-in user, the shared location service, the wallet balance and the
 * shopping cart count.
 */
public class ChatApplication extends BaseApplication {

    private static ChatApplication instance;

    public BaiduLocationHelper locationService;

    private RefWatcher refWatcher;
    private UserEntity user;
    private boolean loggedIn;
    private double distance;
    private int shoppingCartCount;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first in onCreate so the setup calls below can already use getInstance; it stays
        // null until then.
        instance = this;
        refWatcher = installLeakCanary();
        ContextHolder.getInstance(getApplicationContext());
        locationService = new BaiduLocationHelper(getApplicationContext());
    }

    /**
     * LeakCanary watches only on a device: its analyzer process and a Robolectric host get the
     * disabled watcher.
     */
    private RefWatcher installLeakCanary() {
        // Either case returns the DISABLED watcher, so refWatcher is never null once onCreate has
        // run.
        if ("robolectric".equals(Build.FINGERPRINT) || LeakCanary.isInAnalyzerProcess(this)) {
            return RefWatcher.DISABLED;
        }
        return LeakCanary.install(this);
    }

    public static ChatApplication getInstance() {
        return instance;
    }

    public static RefWatcher getLeakWatcher(Context context) {
        // Throws ClassCastException if the context's application is not a ChatApplication.
        ChatApplication application = (ChatApplication) context.getApplicationContext();
        return application.refWatcher;
    }

    public UserEntity getUser() {
        return user;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public void logout() {
        // Clears only the login flag and the user; the balance and the cart count keep their
        // values.
        setLoggedIn(false);
        setUser(null);
    }

    /**
     * Wallet balance, as last loaded.
     */
    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setShoppingCartCount(int count) {
        this.shoppingCartCount = count;
    }

    public void addShoppingCartCount(int count) {
        // Adds the delta as given, so a negative count lowers the total, which may drop below
        // zero.
        this.shoppingCartCount += count;
    }

    /**
     * Text for the cart badge: empty for an empty cart, "99+" past 99.
     */
    public String getShoppingCartBadgeText() {
        // Examples: 0 or -2 give "", 7 gives "7", 100 gives "99+".
        if (shoppingCartCount <= 0) {
            return "";
        }
        return shoppingCartCount > 99 ? "99+" : String.valueOf(shoppingCartCount);
    }
}
