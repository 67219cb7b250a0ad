package com.zenriren.util.net;

/**
 * Network facts; callers use the connection type.
 */
public class NetworkUtil {

    public enum NetType {
        WIFI, MOBILE, NONE
    }
}
