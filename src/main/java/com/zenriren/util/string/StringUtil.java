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
     * Empty, or only whitespace. Form values of any type are tested by their text: null, or a value
     * whose text is blank.
     */
    public static boolean isBlank(Object value) {
        return value == null || value.toString().trim().length() == 0;
    }
}
