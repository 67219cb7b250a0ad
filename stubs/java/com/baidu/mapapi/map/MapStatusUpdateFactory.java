// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapStatusUpdateFactory: makes status changes.
package com.baidu.mapapi.map;

public class MapStatusUpdateFactory {
    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status);
    }
}
