/*
 * Runs one location request on the application-wide locationService. onStartCommand registers the
 * listener and starts the request. The first usable fix is saved, then the listener is detached,
 * the client is stopped and the service stops itself. onDestroy repeats the detach and stop, so a
 * service destroyed before any fix arrives does not leave the listener registered.
 */
package com.aw.citycommunity.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import com.aw.citycommunity.app.ChatApplication;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * Started by the splash screen: takes one location fix and stores it in the "USER_INFO"
 * preferences (user_info_lat/lng/city/address), which the lists and pickers read.
 */
public class WelComeService extends Service {

    private final BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null or server-error fix is ignored and the request keeps running, so a later
            // callback can still deliver a usable one.
            if (location == null || location.getLocType() == BDLocation.TypeServerError) {
                return;
            }
            SharedPreferences.Editor editor = getSharedPreferences("USER_INFO", Context.MODE_PRIVATE).edit();
            // The coordinates are stored as text by string concatenation, for example 30.5 becomes
            // "30.5", so readers must parse them back.
            editor.putString("user_info_lat", location.getLatitude() + "");
            editor.putString("user_info_lng", location.getLongitude() + "");
            // City and address are written only when present, so values stored by an earlier run
            // are kept rather than erased.
            if (location.getCity() != null) {
                editor.putString("user_info_city", location.getCity());
            }
            if (location.getAddrStr() != null) {
                editor.putString("user_info_address", location.getAddrStr());
            }
            editor.apply();
            stopLocation();
            stopSelf();
        }

        public void onConnectHotSpotMessage(String s, int i) {
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ChatApplication.getInstance().locationService.registerListener(locationListener);
        ChatApplication.getInstance().locationService.start(ChatApplication.getInstance().locationService.getLocationOption());
        // If the process is killed, the service is not restarted, so a missed fix waits for the
        // next explicit start.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        stopLocation();
        super.onDestroy();
    }

    private void stopLocation() {
        ChatApplication.getInstance().locationService.unregisterListener(locationListener);
        ChatApplication.getInstance().locationService.stop();
    }
}
