package com.aw.citycommunity.util.baidu;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * A driving route on the map: its nodes are the start (index 0), the end (1) and the way points
 * (2 and up). Subclasses give the node icons and handle node clicks.
 */
public class DrivingRouteOverlay implements BaiduMap.OnMarkerClickListener {

    private final BaiduMap baiduMap;
    private DrivingRouteLine routeLine;
    private final List<LatLng> nodes = new ArrayList<>();

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public void setData(DrivingRouteLine routeLine) {
        this.routeLine = routeLine;
    }

    public BitmapDescriptor getStartIcon() {
        return null;
    }

    public BitmapDescriptor getEndIcon() {
        return null;
    }

    public BitmapDescriptor getWayIcon() {
        return null;
    }

    /**
     * Collects the route's nodes in index order.
     */
    public void addToMap() {
        nodes.clear();
        if (routeLine == null) {
            return;
        }
        addNode(routeLine.getStarting());
        addNode(routeLine.getTerminal());
        if (routeLine.getWayPoints() != null) {
            for (RouteNode node : routeLine.getWayPoints()) {
                addNode(node);
            }
        }
    }

    private void addNode(RouteNode node) {
        if (node != null && node.getLocation() != null) {
            nodes.add(node.getLocation());
        }
    }

    /**
     * Centres the map on the route's nodes.
     */
    public void zoomToSpan() {
        if (nodes.isEmpty()) {
            return;
        }
        double minLat = Double.MAX_VALUE, maxLat = -Double.MAX_VALUE;
        double minLng = Double.MAX_VALUE, maxLng = -Double.MAX_VALUE;
        for (LatLng point : nodes) {
            minLat = Math.min(minLat, point.latitude);
            maxLat = Math.max(maxLat, point.latitude);
            minLng = Math.min(minLng, point.longitude);
            maxLng = Math.max(maxLng, point.longitude);
        }
        LatLng center = new LatLng((minLat + maxLat) / 2, (minLng + maxLng) / 2);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().target(center).build()));
    }

    /**
     * A click on the node with the given index.
     */
    public boolean onNodeClick(int index) {
        return false;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }
}
