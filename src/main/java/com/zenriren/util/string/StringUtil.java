package com.zenriren.util.string;

/**
 * String tests used across the app.
 */
public class StringUtil {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    /**
     * Empty, or only whitespace.
     */
    public static boolean isBlank(CharSequence s) {
        return s == null || s.toString().trim().length() == 0;
    }

    /**
     * Emptiness check for form values of any type: null, or a value whose text is blank.
     */
    public static boolean c(Object value) {
        return value == null || isBlank(value.toString());
    }
}
