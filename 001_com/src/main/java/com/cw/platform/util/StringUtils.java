/*
 * Checks for null or zero length. A string of spaces counts as not empty.
 */
package com.cw.platform.util;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
