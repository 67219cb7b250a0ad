// Stand-in for the Baidu location SDK's com.baidu.location.LocationClientOption: the options a
// LocationClient is given (GPS use, coordinate type, interval between fixes in ms).
package com.baidu.location;

public class LocationClientOption {
    private boolean openGps;
    private String coorType = "gcj02";
    /** Milliseconds between fixes; under 1000 means a single fix. */
    int scanSpan;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
