/*
 * Reports one event by id to the MobclickAgent analytics library, and to AppLog with the category,
 * the logged-in user's id (null when logged out) and, when cached, the device location.
 */
package com.alnevio.fund.activities.push;

import android.content.Context;

import com.alnevio.fund.data.cache.ObjectCache;
import com.alnevio.fund.data.model.location.LocationInfo;
import com.alnevio.fund.global.UserSession;
import com.u51.applog.AppLog;
import com.umeng.analytics.MobclickAgent;

public final class PushEventLogger {
    /**
     * 上报友盟及AppLog统计
     * 
     * @param context
     *            context
     * @param category
     *            事件类别
     * @param eventId
     *            事件ID
     */
    public static void logEvent(Context context, String category, String eventId) {
        MobclickAgent.onEvent(context, eventId);
        String userId = null;
        if (UserSession.getInstance().getUserInfo() != null) {
            userId = UserSession.getInstance().getUserInfo().getUserId();
        }

        LocationInfo location = ObjectCache.get(context, LocationInfo.class);

        if (location != null) {
            // The cached coordinates are strings parsed here without a guard, so a null or
            // non-numeric value throws out of logEvent.
            double lat = Double.parseDouble(location.getLatitude());
            double lon = Double.parseDouble(location.getLongitude());
            AppLog.getInstance().logWithLocation(userId, category, eventId, lat, lon);

        } else {
            long time = System.currentTimeMillis();
            // Without a cached location, the event carries the current time and 0.0 for both
            // coordinates.
            AppLog.getInstance().logEvent(userId, category, eventId, time, 0.0, 0.0);
        }
    }
}
