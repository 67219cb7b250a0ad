// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.BitmapDescriptor: an icon for map markers,
// here the drawable resource it was made from.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
