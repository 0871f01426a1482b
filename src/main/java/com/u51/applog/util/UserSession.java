/*
 * Keeps a session id in AppConfig.appKey and its start time in AppConfig.serverTimeOffset, backed
 * by the common_log shared preferences, and replaces both once the start time is older than
 * sessionTimeout.
 */
package com.u51.applog.util;

import android.content.Context;
import android.text.TextUtils;

import com.u51.applog.AppConfig;

import java.util.UUID;

/**
 * 会话管理
 */
public final class UserSession {

    /**
     * 30 minutes in milliseconds: 1000 * 60 * 30 = 1,800,000.
     */
    public static long sessionTimeout = 1000 * 60 * 30L;

    public static void refreshSession(Context context) {
        String appKey = AppConfig.appKey;
        // With no id in memory, reads random_uuid from preferences; if that is missing, a fresh
        // UUID is used, but it is saved only if the renewal branch runs.
        appKey = TextUtils.isEmpty(appKey)
                ? context.getSharedPreferences("common_log", Context.MODE_PRIVATE)
                .getString("random_uuid", UUID.randomUUID().toString())
                : appKey;
        AppConfig.appKey = appKey;

        long lastActiveTime = AppConfig.serverTimeOffset;
        lastActiveTime = lastActiveTime <= 0L ? context.getSharedPreferences("common_log",
                Context.MODE_PRIVATE).getLong("active_time", 0L) : lastActiveTime;
        AppConfig.serverTimeOffset = lastActiveTime;
        long now = System.currentTimeMillis();
        // active_time is written only on renewal, so a session ends 30 minutes after it began
        // regardless of calls in between. On a first run the stored time is 0, so now minus 0
        // exceeds 1,800,000 and a new session starts.
        if (TextUtils.isEmpty(AppConfig.appKey)
                || now - AppConfig.serverTimeOffset > sessionTimeout) {
            AppConfig.serverTimeOffset = now;
            context.getSharedPreferences("common_log", Context.MODE_PRIVATE)
                    .edit()
                    .putLong("active_time", now)
                    .commit();

            AppConfig.appKey = UUID.randomUUID().toString();
            appKey = AppConfig.appKey;
            context.getSharedPreferences("common_log", Context.MODE_PRIVATE).edit()
                    .putString("random_uuid", appKey)
                    .commit();
        }
    }
}
