/*
 * Holder for optional overrides that AppConfig.applyOptions reads; a null or empty string, or a
 * non-positive dataInterval, means keep the current value. The setters return this so calls can be
 * chained. The remaining fields have getters only and hold null or zero as declared.
 */
package com.u51.applog;

/**
 * <p>
 * 日志组件的配置选项
 * </p>
 * 
 */
public final class LogOptions {

	private String baseUrl;

	private String timeServicePath;

	private String logUploadUrl;

	private String binaryUploadUrl;

	private String userKey;

	/**
	 * Becomes FileLogWriter's default file name rather than any AppConfig field.
	 */
	private String channel;

	private String appSecret;

	/**
	 * Session timeout handed to UserSession; zero, the field's default, leaves the existing
	 * timeout in place.
	 */
	private long dataInterval;
	
	private String deviceId;
	
	private String appVersion;
	
	private String umengChannel;
	
	private String osType;
	private String sdkType;



	public final String getAppSecret() {
		return appSecret;
	}


	public final String getAppVersion() {
		return appVersion;
	}

	public final LogOptions setAppVersion(String appVersion) {
		this.appVersion = appVersion;
		return this;
	}

	public final String getOsType() {
		return osType;
	}

	public final LogOptions setOsType(String osType) {
		this.osType = osType;
		return this;
	}

	public final String getUmengChannel() {
		return umengChannel;
	}

	public final LogOptions setUmengChannel(String umengChannel) {
		this.umengChannel = umengChannel;
		return this;
	}

	public final String getDeviceId() {
		return deviceId;
	}

	public final LogOptions setDeviceId(String deviceId) {
		this.deviceId = deviceId;
		return this;
	}

	public final String getBaseUrl() {
		return baseUrl;
	}

	public final String getBinaryUploadUrl() {
		return binaryUploadUrl;
	}

	public final String getLogUploadUrl() {
		return logUploadUrl;
	}

	public final String getSdkType() {
		return sdkType;
	}

    public final LogOptions setSdkType(String sdkType) {
        this.sdkType = sdkType;
        return this;
    }

	public final String getTimeServicePath() {
		return timeServicePath;
	}

	public final String getUserKey() {
		return userKey;
	}

	public final long getDataInterval() {
		return dataInterval;
	}

	public final String getChannel() {
		return channel;
	}
}
