/*
 * Contract for device brand, model, OS release, screen type and client version.
 */
package com.alnevio.rpapi.context;

/**
 * 请求头部信息
 */
public interface DeviceInfoProvider {

    String getBrand();

    String getOsRelease();

    int getScreenType();

    String getModel();

    String getClientVersion();
}
