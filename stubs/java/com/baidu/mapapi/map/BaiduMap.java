// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.BaiduMap. The map is a renderer that can't
// be had here: this one draws no tiles or markers; it keeps the map status (centre, zoom), tells
// the status listener of each change, shows an info window's view inside the MapView, and passes
// the MapView's touches and taps to the touch and click listeners.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng position);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private final MapView mapView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Starts over Beijing at zoom 12 until the app moves it. */
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12f);
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private View infoWindowView;
    private OnMapClickListener clickListener;
    private OnMapTouchListener touchListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapStatusChangeListener statusListener;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    MapStatus getMapStatus() {
        return status;
    }

    int getWidth() {
        return mapView.getWidth();
    }

    int getHeight() {
        return mapView.getHeight();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    /** Moves the map at once and then reports start, change and finish, as after an animation. */
    public void animateMapStatus(MapStatusUpdate update) {
        MapStatus next = update.status;
        status = new MapStatus(next.target != null ? next.target : status.target, next.zoom);
        final MapStatus reported = status;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                OnMapStatusChangeListener listener = statusListener;
                if (listener != null) {
                    listener.onMapStatusChangeStart(reported);
                    listener.onMapStatusChange(reported);
                    listener.onMapStatusChangeFinish(reported);
                }
            }
        });
    }

    public void showInfoWindow(InfoWindow window) {
        hideInfoWindow();
        infoWindowView = window.view;
        mapView.addView(infoWindowView);
    }

    public void hideInfoWindow() {
        if (infoWindowView != null) {
            mapView.removeView(infoWindowView);
            infoWindowView = null;
        }
    }

    void onMapTouch(MotionEvent event) {
        if (touchListener != null) {
            touchListener.onTouch(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP && clickListener != null) {
            clickListener.onMapClick(getProjection().fromScreenLocation(
                    new android.graphics.Point((int) event.getX(), (int) event.getY())));
        }
    }
}
