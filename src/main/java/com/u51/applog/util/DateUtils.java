/*
 * Converts a text timestamp to epoch milliseconds and falls back to the current time.
 */
package com.u51.applog.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类
 */
public final class DateUtils {

    /**
     * Parses with the pattern yyyy-MM-dd HH:mm:ss in the default time zone. A null or empty
     * string, or any parse failure, returns System.currentTimeMillis() instead of throwing.
     */
    public static long parseTime(String time) {
        if (TextUtils.isEmpty(time)) return System.currentTimeMillis();
        try {
            Date time2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
            Calendar c = Calendar.getInstance();
            c.setTime(time2);
            return time2.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return System.currentTimeMillis();
    }
}
