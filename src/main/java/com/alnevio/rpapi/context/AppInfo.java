package com.alnevio.rpapi.context;

/**
 * 应用信息提供者，由宿主实现，其值随每个请求作为公共参数发送
 */
public interface AppInfo {

    int getUseType();

    int getAppType();

    int getPlatform();

    String getAuthToken();

    String getDeviceId();

    String getChannel();

    String getOriginalChannel();

    String getVersionName();

    String getLongitude();

    String getLatitude();

    String getProvince();

    String getCity();

}
