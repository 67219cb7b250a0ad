// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.Projection: converts between map positions
// and screen pixels of the stand-in map (a flat projection around the map centre, 256 * 2^zoom
// pixels per 360 degrees).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {
    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    private double pixelsPerDegree() {
        return 256 * Math.pow(2, map.getMapStatus().zoom) / 360;
    }

    public Point toScreenLocation(LatLng position) {
        LatLng centre = map.getMapStatus().target;
        double scale = pixelsPerDegree();
        int x = (int) Math.round(map.getWidth() / 2.0 + (position.longitude - centre.longitude) * scale);
        int y = (int) Math.round(map.getHeight() / 2.0 - (position.latitude - centre.latitude) * scale);
        return new Point(x, y);
    }

    public LatLng fromScreenLocation(Point point) {
        LatLng centre = map.getMapStatus().target;
        double scale = pixelsPerDegree();
        return new LatLng(centre.latitude - (point.y - map.getHeight() / 2.0) / scale,
                centre.longitude + (point.x - map.getWidth() / 2.0) / scale);
    }
}
