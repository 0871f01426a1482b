/*
 * Background thread started when the first session opens. It fetches the server date and stores
 * local time minus server time, in seconds, under key_delta_time; FileLogWriter attaches that
 * value to every record.
 */
package com.u51.applog;

import android.content.Context;
import android.text.TextUtils;

import com.u51.a.a.net.ApiService;
import com.u51.applog.util.DateUtils;

final class SyncTimeThread extends Thread {

	/**
	 * <p>
	 * 同步时间
	 * </p>
	 */
	@Override
	public final void run() {
		super.run();
		Context context = AppLog.getInstance().context;
		if (context == null)
			return;

		String date = ApiService.fetchSysdate(AppConfig.userKey,
				AppConfig.appSecret);
		if (!TextUtils.isEmpty(date)) {
			long serverTime = DateUtils.parseTime(date);
			long deltaTime = System.currentTimeMillis() - serverTime;
			// Truncates toward zero: a 2,500 ms lead stores 2 and a 900 ms lag stores 0.
			deltaTime /= 1000;
			context.getSharedPreferences("common_log",
					Context.MODE_PRIVATE).edit()
					.putLong("key_delta_time", deltaTime)
					.commit();
		}
	}
}
