/*
 * Formats times as yyyy-MM-dd HH:mm:ss using a format taken from DateFormatCache, for either the
 * current moment or a given epoch-millisecond value.
 */
package com.alnevio.fund.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class TimeUtils {
	
	/**
	 * 获取当前系统精确到秒的时间 
	 * @return yyyy-MM-dd HH:mm:ss
	 */
	public static String getCurrentTime() {
		long currentTimes = System.currentTimeMillis();
		SimpleDateFormat sDateFormat = DateFormatCache.getFormat("yyyy-MM-dd HH:mm:ss");
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(currentTimes);
		return sDateFormat.format(c.getTime());
	}
	
	/**
	 * 将时间转换成指定格式
	 * @return yyyy-MM-dd HH:mm:ss
	 */
	public static String formatTime(long time) {
		Date date = new Date(time);
		return DateFormatCache.getFormat("yyyy-MM-dd HH:mm:ss").format(date);
	}

}
