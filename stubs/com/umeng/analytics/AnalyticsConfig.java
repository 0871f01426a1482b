/*
 * Stand-in for the Umeng analytics configuration (no served jar): keeps the channel the app
 * reports under; nothing is sent, as with MobclickAgent.
 */
package com.umeng.analytics;

public class AnalyticsConfig {

    private static String channel;

    public static void setChannel(String channel) {
        AnalyticsConfig.channel = channel;
    }
}
