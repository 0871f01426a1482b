package com.alnevio.analytics;

import android.content.Context;

import com.alnevio.common.UrlUtil;
import com.alnevio.rpapi.context.AppCredentials;
import com.alnevio.rpapi.context.AppInfo;
import com.alnevio.rpapi.context.ContextProvider;
import com.alnevio.rpapi.params.CommonParams;
import com.alnevio.tracking.AnalyticsTracker;
import com.u51.android.analytics.Analytics;

/**
 * SDK入口：宿主在这里交给SDK上下文、用户与应用信息，SDK的页面从这里取统计
 */
public final class AnalyticsManager implements ContextProvider {

    private static final AnalyticsManager instance = new AnalyticsManager();

    private Context context;

    private AnalyticsTracker tracker;

    private AnalyticsManager() {
    }

    public static AnalyticsManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        CommonParams.getInstance().setContextProvider(this);
    }

    public void addRpListener(AppCredentials userProvider) {
        CommonParams.getInstance().setUserProvider(userProvider);
    }

    public void addRpObserver(AppInfo appInfo) {
        CommonParams.getInstance().setAppInfo(appInfo);
    }

    /**
     * init之后为true
     */
    public boolean isEnabled() {
        return context != null;
    }

    /**
     * 第一次取时创建，init之前为null
     */
    public AnalyticsTracker getTracker() {
        if (tracker == null && context != null) {
            tracker = new Analytics(context, new LogConfig());
        }
        return tracker;
    }

    @Override
    public Context getContext() {
        return context;
    }

    /**
     * Analytics reads these for its log options: getUserId as the app version, getAppId as the os
     * type, getChannel as the channel, getVersion as the device id and getAppKey as the sdk type;
     * an empty value keeps the log's own default.
     */
    private static final class LogConfig implements Analytics.AnalyticsConfig {

        @Override
        public String getUserId() {
            AppInfo appInfo = CommonParams.getInstance().getAppInfo();
            return appInfo != null ? appInfo.getVersionName() : "";
        }

        @Override
        public String getAppId() {
            AppInfo appInfo = CommonParams.getInstance().getAppInfo();
            return appInfo != null ? "" + appInfo.getUseType() : "";
        }

        @Override
        public String getChannel() {
            AppInfo appInfo = CommonParams.getInstance().getAppInfo();
            return appInfo != null ? appInfo.getChannel() : "";
        }

        @Override
        public String getVersion() {
            AppInfo appInfo = CommonParams.getInstance().getAppInfo();
            return appInfo != null ? appInfo.getDeviceId() : "";
        }

        @Override
        public String getAppKey() {
            return "";
        }

        @Override
        public String getPageName() {
            return "";
        }

        @Override
        public double getLatitude() {
            AppInfo appInfo = CommonParams.getInstance().getAppInfo();
            return appInfo != null ? UrlUtil.parseDouble(appInfo.getLatitude()) : 0;
        }

        @Override
        public double getLongitude() {
            AppInfo appInfo = CommonParams.getInstance().getAppInfo();
            return appInfo != null ? UrlUtil.parseDouble(appInfo.getLongitude()) : 0;
        }
    }
}
