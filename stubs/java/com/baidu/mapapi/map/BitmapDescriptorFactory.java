// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.BitmapDescriptorFactory: makes marker icons.
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
