/*
 * Formats an epoch-millisecond time with the given pattern, using a per-call copy from
 * DateFormats.
 */
package com.alnevio.common;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateUtil {

    public static String formatDate(long time, String format) {
        SimpleDateFormat df = DateFormats.getFormat(format);
        Date d = new Date(time);
        return df.format(d);
    }

}
