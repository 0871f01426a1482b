/*
 * Holds process-wide request context for the API layer and turns it into the flat string map sent
 * with requests. Callers inject credentials, app details and an Android context through setters.
 * Getters read those values on demand, so a value set later shows up in the next call instead of
 * being captured once. A SessionHolder is created on first use and refreshed with the current user
 * id whenever the API client or settings are fetched. buildCommonParams merges credentials, app
 * info and device info into one map.
 */
package com.alnevio.rpapi.params;

import android.content.Context;

import com.alnevio.core.ApiClient;
import com.alnevio.core.ApiSettings;
import com.alnevio.rpapi.context.AppCredentials;
import com.alnevio.rpapi.context.AppInfo;
import com.alnevio.rpapi.context.ChannelProvider;
import com.alnevio.rpapi.context.ContextProvider;
import com.alnevio.rpapi.context.DeviceInfoProvider;
import com.alnevio.rpapi.context.SessionHolder;

import java.util.HashMap;
import java.util.Map;

public final class CommonParams {

    /**
     * Initialization-on-demand holder: the JVM creates the single CommonParams only when
     * getInstance first touches this class. Class initialization guarantees that creation happens
     * once, even across threads.
     */
    private static final class SingletonHolder {

        private static CommonParams instance = new CommonParams();

    }

    private AppCredentials userProvider;
    private AppInfo appInfo;
    private ContextProvider contextProvider;
    /**
     * Built in the field initializer with a reference to this. DefaultSystemInfo only stores that
     * reference and asks it for the context when a value is requested, so setting the context
     * provider later still takes effect.
     */
    private DeviceInfoProvider systemInfo = new DefaultSystemInfo(this);

    private CommonParams() {
    }

    public static CommonParams getInstance() {
        return SingletonHolder.instance;
    }

    private SessionHolder requestHelper;

    /**
     * Creates the SessionHolder once, then pushes the current user id into it on every call. A
     * provider set after first use is therefore picked up by the next getApiClient or
     * getApiSettings.
     */
    private void initRequestHelper() {
        if (this.requestHelper == null) {
            this.requestHelper = new SessionHolder();
        }
        this.requestHelper.setUserId(getUserId());
    }

    public final void setContextProvider(ContextProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public final void setUserProvider(AppCredentials userProvider) {
        this.userProvider = userProvider;
    }

    public final AppInfo getAppInfo() {
        return this.appInfo;
    }

    public final void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    private ChannelProvider deviceInfo;

    public final ChannelProvider getDeviceInfo() {
        return deviceInfo;
    }

    /**
     * Returns an empty string rather than null when no user provider has been set.
     */
    public final String getUserId() {
        return userProvider != null ? userProvider.getAppKey() : "";
    }

    public final String getToken() {
        return userProvider != null ? userProvider.getAppSecret() : "";
    }

    public final Context getContext() {
        return contextProvider != null ? contextProvider.getContext() : null;
    }

    public final ApiClient getApiClient() {
        initRequestHelper();
        return requestHelper != null ? requestHelper.getCache() : null;
    }

    public final ApiSettings getApiSettings() {
        initRequestHelper();
        return requestHelper != null ? requestHelper.getPreferences() : null;
    }

    public final DeviceInfoProvider getSystemInfo() {
        return systemInfo;
    }

    public final Map<String, String> buildCommonParams() {
        // Each field is read once into a local, so the null check and the puts below refer to the
        // same object.
        final AppInfo appInfo = this.appInfo;
        final DeviceInfoProvider deviceInfo = this.systemInfo;
        Map<String, String> params = new HashMap<String, String>();
        // The same id goes under both keys; with no user provider both hold the empty string.
        params.put("userid", getUserId());
        params.put("user_id", getUserId());
        params.put("token", getToken());
        if (appInfo != null) {
            // Concatenating with an empty string turns each value into text, e.g. a platform of 3
            // becomes "3". When appInfo is null, none of these keys appear in the map.
            params.put("big_app_id", "" + appInfo.getUseType());
            params.put("app_id", "" + appInfo.getAppType());
            params.put("plat", "" + appInfo.getPlatform());
            params.put("sequence", appInfo.getAuthToken());
            params.put("device_key", appInfo.getDeviceId());
            params.put("channel", appInfo.getChannel());
            params.put("original_channel", appInfo.getOriginalChannel());
            params.put("version", appInfo.getVersionName());
            params.put("lng", appInfo.getLongitude());
            params.put("lat", appInfo.getLatitude());
            params.put("province", appInfo.getProvince());
            params.put("city", appInfo.getCity());
        }
        if (deviceInfo != null) {
            // Key names differ from the getter names: "model" takes the brand and "sub_model"
            // takes getOsRelease. "network_type" is the 0, 1 or 2 code from getScreenType, turned
            // into text.
            params.put("system_version", deviceInfo.getClientVersion());
            params.put("model", deviceInfo.getBrand());
            params.put("sub_model", deviceInfo.getOsRelease());
            params.put("network_type", deviceInfo.getScreenType() + "");
        }
        return params;
    }

}
