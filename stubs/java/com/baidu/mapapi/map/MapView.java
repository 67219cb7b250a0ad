// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapView: a plain view holding the stand-in
// BaiduMap (no tiles are drawn); its touches go to the map's touch and click listeners.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private boolean zoomControlsShown = true;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** The stand-in draws no zoom controls; the flag is only kept. */
    public void showZoomControls(boolean show) {
        zoomControlsShown = show;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        map.onMapTouch(event);
        return true;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.hideInfoWindow();
    }
}
