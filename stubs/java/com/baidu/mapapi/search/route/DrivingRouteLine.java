// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.route.DrivingRouteLine: a driving
// route with its way points.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;

import java.util.ArrayList;
import java.util.List;

public class DrivingRouteLine extends RouteLine {
    private final List<RouteNode> wayPoints = new ArrayList<RouteNode>();

    public List<RouteNode> getWayPoints() {
        return wayPoints;
    }
}
