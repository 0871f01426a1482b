/*
 * Bridges lifecycle and event calls to both MobclickAgent and the AppLog framework through the
 * AnalyticsTracker interface. The constructor copies AnalyticsConfig values into LogOptions and
 * initializes AppLog with the application context. onResume and onPause each pair a MobclickAgent
 * session call with an AppLog session start or flush scheduling. recordEvent sends every event to
 * both sinks.
 */
package com.u51.android.analytics;

import android.content.Context;

import com.alnevio.tracking.AnalyticsTracker;
import com.u51.applog.AppLog;
import com.u51.applog.LogOptions;
import com.umeng.analytics.MobclickAgent;

/**
 * UMeng封装
 */
public final class Analytics implements AnalyticsTracker {

    private AnalyticsConfig config;
    private Context context;

    /**
     * Read once at construction for log setup, and read again on each recordEvent call for the
     * page name and location.
     */
    public interface AnalyticsConfig {
        String getPageName();
        double getLatitude();
        double getLongitude();
        String getAppKey();
        String getChannel();
        String getUserId();
        String getAppId();
        String getVersion();
    }

    public Analytics(Context context, AnalyticsConfig config) {
        this.context = context;
        this.config = config;

        // 初始化Log框架
        LogOptions logOptions = new LogOptions();
        // Each setter gets the config getter on its own line, so the user id goes to
        // setAppVersion, the app id to setOsType, the version to setDeviceId and the app key to
        // setSdkType.
        logOptions.setAppVersion(config.getUserId());
        logOptions.setOsType(config.getAppId());
        logOptions.setUmengChannel(config.getChannel());
        logOptions.setDeviceId(config.getVersion());
        logOptions.setSdkType(config.getAppKey());

        AppLog.init(context.getApplicationContext(), logOptions);
    }

    public final void onPause() {
        MobclickAgent.onPause(context);
        AppLog.scheduleFlush();
    }

    public final void onResume() {
        MobclickAgent.onResume(context);
        AppLog.startSession();
    }

    /**
     * MobclickAgent receives only value as its event id, while AppLog receives event and value
     * together with the page and coordinates.
     */
    public final void recordEvent(String event, String value) {
        MobclickAgent.onEvent(context, value);

        // If config is null, the event is logged with an empty page and a 0,0 location.
        double lat = 0;
        double lng = 0;
        String page = "";

        if (config != null) {
            page = config.getPageName();
            lat = config.getLatitude();
            lng = config.getLongitude();
        }

        AppLog.getInstance().logWithLocation(page, event, value, lat, lng);
    }
}
