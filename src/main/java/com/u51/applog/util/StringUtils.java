/*
 * Reports whether a string is null, empty, or only whitespace as judged by trim.
 */
package com.u51.applog.util;

public final class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
