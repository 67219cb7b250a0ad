// Stand-in for the Baidu location SDK's com.baidu.location.BDLocation: one position fix delivered
// by the LocationClient stand-in.
package com.baidu.location;

public class BDLocation {
    /** Fix from the network locator. */
    public static final int TypeNetWorkLocation = 161;
    /** The location server failed. */
    public static final int TypeServerError = 167;

    private final double latitude;
    private final double longitude;
    private final float radius;
    private final int locType;
    private final String city;
    private final String addrStr;

    BDLocation(double latitude, double longitude, float radius, int locType, String city, String addrStr) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.locType = locType;
        this.city = city;
        this.addrStr = addrStr;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy radius in metres. */
    public float getRadius() {
        return radius;
    }

    public int getLocType() {
        return locType;
    }

    /** The city name, or null when the address is unknown. */
    public String getCity() {
        return city;
    }

    /** The full address, or null when it is unknown. */
    public String getAddrStr() {
        return addrStr;
    }
}
