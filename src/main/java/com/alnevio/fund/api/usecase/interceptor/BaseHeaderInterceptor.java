/*
 * A Retrofit RequestInterceptor that captures common query params and headers once, in its
 * constructor, and adds them to every request in intercept. The values come from UserSession, from
 * android.os.Build, and from any LocationInfo cached in ObjectCache. Because they are a snapshot,
 * a new instance is needed to pick up session or location changes. Subclasses add entries through
 * putHeader and putQueryParam, either in their own constructor or in initHeaders.
 */
package com.alnevio.fund.api.usecase.interceptor;

import android.os.Build;

import com.alnevio.fund.MyApp;
import com.alnevio.fund.data.cache.ObjectCache;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.location.LocationInfo;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit.RequestInterceptor;

/**
 * 基础请求头
 *
 */
public class BaseHeaderInterceptor implements RequestInterceptor {
    /**
     * Both are HashMaps, so a repeated key overwrites the earlier value and request order is not
     * kept.
     */
    private Map<String, String> headers  = new HashMap<String, String>();
    private Map<String, String> queryParams = new HashMap<String, String>();

    public BaseHeaderInterceptor() {
        super();
        UserSession us = UserSession.getInstance();
        UserInfo ui = us.getUserInfo();

        // 1.初始化公共参数
        this.putQueryParam("big_app_id", "8");
        this.putQueryParam("app_id", "41");
        this.putQueryParam("plat", "2");
        // Values are taken as-is from UserSession. putQueryParam checks only the key, so a null
        // value is stored too.
        this.putQueryParam("squence", us.getAuthToken());
        this.putQueryParam("device_key", us.getMobile());
        this.putQueryParam("network_type", "" + us.getAccountType());
        this.putQueryParam("channel", us.getEmail()); // 渠道
        this.putQueryParam("original_channel", us.getAvatarUrl()); // 原始渠道
        this.putQueryParam("version", us.getRealName());
        this.putQueryParam("system_version", android.os.Build.VERSION.RELEASE);
        this.putQueryParam("model", android.os.Build.BRAND);
        this.putQueryParam("sub_model", android.os.Build.MODEL);
        // The user id and token params are added only when a user is signed in.
        if (ui != null) {
            this.putQueryParam("userid", ui.getUserId());
            this.putQueryParam("user_id", ui.getUserId());
            this.putQueryParam("token", ui.getToken());
        }

        // 2.读取缓存中的位置数据放进公共参数
        LocationInfo locationInfo = ObjectCache.get(
                MyApp.getInstance(), LocationInfo.class);
        // Location params are added only when a LocationInfo is cached.
        if (locationInfo != null) {
            this.putQueryParam("lng", locationInfo.getLongitude());
            this.putQueryParam("lat", locationInfo.getLatitude());
            this.putQueryParam("province", locationInfo.getProvince()); // 省份
            this.putQueryParam("city", locationInfo.getCity()); // 地区
        }

        // 设置User-Agent
        String  mClientVersion = StringUtils.nullToEmpty(UserSession
                .getInstance().getRealName());
        String  mBrand = StringUtils.nullToEmpty(android.os.Build.BRAND);
        String  mModel = StringUtils.nullToEmpty(android.os.Build.MODEL);
        // Each part goes through nullToEmpty because String.replace throws NullPointerException on
        // a null replacement.
        String  mOsRelease = StringUtils
                .nullToEmpty(android.os.Build.VERSION.RELEASE);
        // For example, client version "3.2", brand "BrandA", model "X1" and release "9" give
        // "AlneVio_51RP/3.2(BrandA X1;Android mobile 9)".
        String userAgent = "AlneVio_51RP/$client_version$($brand$;Android mobile $os_release$)";
        userAgent = userAgent
                .replace("$client_version$", mClientVersion)
                .replace("$brand$", mBrand + " " + mModel)
                .replace("$os_release$", mOsRelease);
        putHeader("User-Agent", userAgent);

        // initHeaders runs inside the base constructor, before a subclass's field initializers
        // run, so an override must not rely on its own fields.
        initHeaders();
    }

    protected void initHeaders() {
    }

    /**
     * An empty or null key is ignored.
     */
    protected final void putHeader(String key, String value) {
        if (!StringUtils.isEmpty(key)) {
            headers.put(key, value);
        }
    }

    protected final void putQueryParam(String key, String value) {
        if (!StringUtils.isEmpty(key)) {
            queryParams.put(key, value);
        }
    }

    /**
     * Returns a copy, so callers can't change the stored params through it.
     */
    public final Map<String, String> getQueryParams() {
        return new HashMap<String, String>(queryParams);
    }

    /**
     * Keeps the given map itself rather than a copy, so later changes the caller makes to it are
     * sent too; null is ignored.
     */
    public final void setQueryParams(Map<String, String> queryParams) {
        if (queryParams != null) {
            this.queryParams = queryParams;
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * retrofit.RequestInterceptor#intercept(retrofit.RequestInterceptor.
     * RequestFacade)
     */
    @Override
    public final void intercept(RequestFacade request) {
        // The same stored headers are added to every request.
        for (String key : headers.keySet()) {
            request.addHeader(key, headers.get(key));
        }

        Map<String, String> queryParams2 = getQueryParams();
        for (String key : queryParams2.keySet()) {
            request.addQueryParam(key, queryParams2.get(key));
        }
    }
}
