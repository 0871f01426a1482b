/*
 * Caches one SimpleDateFormat per pattern string and hands out clones, so the pattern is parsed
 * once while each caller gets its own instance. Lookup is double-checked: a plain map read first,
 * then a second read under LOCK before creating.
 */
package com.alnevio.common;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * DateFormats:按格式缓存公用的DateFormat对象
 * 
 */
public final class DateFormats {

    private static final Object LOCK = new Object();

    private static Map<String, SimpleDateFormat> FORMAT_CACHE = new ConcurrentHashMap<String, SimpleDateFormat>();

    public static SimpleDateFormat getFormat(String format) {
        SimpleDateFormat df = FORMAT_CACHE.get(format);
        if (df == null) {
            synchronized (LOCK) {
                // Re-read under the lock so two threads that both missed do not each build and
                // store a format.
                df = FORMAT_CACHE.get(format);
                if (df == null) {
                    df = new SimpleDateFormat(format);
                    FORMAT_CACHE.put(format, df);
                }
            }
        }
        // Callers get a copy, never the cached instance, whose parse and format state is mutable.
        return (SimpleDateFormat) df.clone();
    }
}
