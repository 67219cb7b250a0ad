/*
 * Groups three application ID string constants in one place.
 */
package com.aw.citycommunity.util;

public class AppKeys {

    public static final String PRIMARY_APP_ID = "YOUR_PRIMARY_APP_ID";
    public static final String SECONDARY_APP_ID = "YOUR_SECONDARY_APP_ID";
    public static final String TERTIARY_APP_ID = "YOUR_TERTIARY_APP_ID";

}
