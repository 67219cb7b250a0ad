package com.aw.citycommunity.util;

/**
 * Number parsing.
 */
public class NumberUtil {

    /**
     * The int value of the text; 0 for null or text that is not a number.
     */
    public static int parseIntSafe(String text) {
        return AppConfig.parseIntSafe(text);
    }
}
