/*
 * Hands out one cached `SimpleDateFormat` per pattern string, creating it on first request and
 * returning the same instance afterwards. `format` runs each formatting call under the class lock.
 */
package com.alnevio.fund.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class DateFormatCache {

    private static final Object lock = new Object();
    private static Map<String, SimpleDateFormat> formatCache = new HashMap<>();

    public static SimpleDateFormat getFormat(String pattern) {
        SimpleDateFormat sdf = formatCache.get(pattern);
        if (sdf == null) {
            synchronized (lock) {
                // The map is read again inside the lock, so two threads that both missed the cache
                // don't each create and store a formatter for the same pattern.
                if ((sdf = formatCache.get(pattern)) == null) {
                    sdf = new SimpleDateFormat(pattern);
                    formatCache.put(pattern, sdf);
                }
            }
        }
        return sdf;
    }

    public synchronized static String format(SimpleDateFormat dateFormat, Date date) {
        return dateFormat.format(date);
    }
}
