// Stand-in for the Baidu location SDK's com.baidu.location.LocationClient. Location is a device
// that can't be had here: once started it delivers a fix on the main thread to the registered
// listeners, and again every scan span of its option (1000 ms or more) until stopped. Its
// position is a setting: the Java system properties baidu.location.lat and baidu.location.lng
// (decimal degrees, default 38.465839 / 115.057407, the app's own default point) and
// baidu.location.radius (accuracy in metres, default 40); baidu.location.city and
// baidu.location.address give the fix's city and address (unset: unknown, null).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<BDLocationListener>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private volatile boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public boolean isStarted() {
        return started;
    }

    /** Starts locating: a fix now, then one every scan span (when it is 1000 ms or more). */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        mainHandler.post(fix);
    }

    public void stop() {
        started = false;
        mainHandler.removeCallbacks(fix);
    }

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = new BDLocation(
                    property("baidu.location.lat", 38.465839),
                    property("baidu.location.lng", 115.057407),
                    (float) property("baidu.location.radius", 40),
                    BDLocation.TypeNetWorkLocation,
                    System.getProperty("baidu.location.city"),
                    System.getProperty("baidu.location.address"));
            for (BDLocationListener listener : listeners) {
                listener.onReceiveLocation(location);
            }
            int span = option == null ? 0 : option.scanSpan;
            if (started && span >= 1000) {
                mainHandler.postDelayed(this, span);
            }
        }
    };

    private static double property(String name, double defaultValue) {
        String value = System.getProperty(name);
        if (value != null) {
            try {
                return Double.parseDouble(value.trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return defaultValue;
    }
}
