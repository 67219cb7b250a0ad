/*
 * Owns one LocationClient and stores its fixes in preferences. The constructor sets the default
 * option and registers the storing listener first, so it sees the same fixes as every listener
 * added later. Callers switch options with setLocationOption or start(option). A new option takes
 * effect only at the next start, because a running client is stopped but not restarted. Options
 * are built lazily and cached, so the same objects are handed out each time.
 */
package com.aw.citycommunity.util.baidu;

import android.content.Context;
import android.content.SharedPreferences;

import com.aw.citycommunity.util.AppConfig;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * The app's one location client, shared through ChatApplication. Screens register their own
 * listeners; every usable fix is also stored in the USER_INFO preferences (user_info_lat /
 * user_info_lng), where the list screens read the user's position.
 */
public class BaiduLocationHelper {

    private final LocationClient client;
    private final SharedPreferences userInfo;
    private LocationClientOption defaultOption;
    private LocationClientOption nearbyOption;

    private final BDLocationListener storeListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Server-error fixes are skipped so they do not replace the last stored position. The
            // coordinates are stored as strings and written with apply.
            if (location != null && location.getLocType() != BDLocation.TypeServerError) {
                userInfo.edit()
                        .putString(AppConfig.KEY_LAT, String.valueOf(location.getLatitude()))
                        .putString(AppConfig.KEY_LNG, String.valueOf(location.getLongitude()))
                        .apply();
            }
        }
    };

    public BaiduLocationHelper(Context context) {
        Context appContext = context.getApplicationContext();
        // Uses the application context, so the long-lived client does not hold an activity.
        client = new LocationClient(appContext);
        userInfo = appContext.getSharedPreferences(AppConfig.KEY_USER_INFO, Context.MODE_PRIVATE);
        client.setLocOption(getDefaultOption());
        client.registerLocationListener(storeListener);
    }

    public boolean registerListener(BDLocationListener listener) {
        // false tells the caller that nothing was registered.
        if (listener == null) {
            return false;
        }
        client.registerLocationListener(listener);
        return true;
    }

    public void unregisterListener(BDLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    /**
     * Sets the option for the next start; a running client is stopped first.
     */
    public boolean setLocationOption(LocationClientOption option) {
        if (option == null) {
            return false;
        }
        // Stopping first means a running client stays stopped after this call until start is
        // called again.
        if (client.isStarted()) {
            client.stop();
        }
        client.setLocOption(option);
        return true;
    }

    public boolean setOption(LocationClientOption option) {
        return setLocationOption(option);
    }

    public LocationClientOption getLocationOption() {
        return client.getLocOption();
    }

    /**
     * GPS on, Baidu coordinates (bd09ll), a fix every 3 s.
     */
    public LocationClientOption getDefaultOption() {
        if (defaultOption == null) {
            // Built once and cached. Changes a caller makes to the returned object also change
            // what later calls return.
            defaultOption = new LocationClientOption();
            defaultOption.setOpenGps(true);
            defaultOption.setCoorType("bd09ll");
            defaultOption.setScanSpan(3000);
        }
        return defaultOption;
    }

    /**
     * As the default option, with a fix every second, for the nearby lists.
     */
    public LocationClientOption getNearbyOption() {
        if (nearbyOption == null) {
            nearbyOption = new LocationClientOption();
            nearbyOption.setOpenGps(true);
            nearbyOption.setCoorType("bd09ll");
            nearbyOption.setScanSpan(1000);
        }
        return nearbyOption;
    }

    /**
     * Returns the very same cached object as getNearbyOption.
     */
    public LocationClientOption getAlternateOption() {
        return getNearbyOption();
    }

    public void start() {
        if (!client.isStarted()) {
            // The isStarted checks here and in stop make repeated calls do nothing.
            client.start();
        }
    }

    public void start(LocationClientOption option) {
        // Stops a running client, sets the option and starts the client again, so the new option
        // takes effect now.
        setLocationOption(option);
        start();
    }

    public void stop() {
        if (client.isStarted()) {
            client.stop();
        }
    }
}
