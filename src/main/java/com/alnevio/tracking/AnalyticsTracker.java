package com.alnevio.tracking;

/**
 * 页面与事件统计
 */
public interface AnalyticsTracker {

    void onResume();

    void onPause();

    void recordEvent(String pageName, String eventId);
}
