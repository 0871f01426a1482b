/*
 * Runs on each outgoing request, adding the channel code and the shared query parameters from
 * CommonParams and building the User-Agent header from device and app info. A missing provider
 * skips its part rather than failing.
 */
package com.alnevio.rpapi.interceptor;

import com.alnevio.common.UrlUtil;
import com.alnevio.rpapi.constants.AppConstants;
import com.alnevio.rpapi.context.AppInfo;
import com.alnevio.rpapi.context.ChannelProvider;
import com.alnevio.rpapi.context.DeviceInfoProvider;
import com.alnevio.rpapi.params.CommonParams;

import java.util.Map;

import retrofit.RequestInterceptor;

/**
 * 公共参数及头部添加
 */
public class CommonParamInterceptor implements RequestInterceptor {

    @Override
    public void intercept(RequestFacade request) {
        CommonParams params = CommonParams.getInstance();
        ChannelProvider deviceInfo = params.getDeviceInfo();
        // The common parameter values and the channel code are added as-is; the query-param call encodes them.
        Map<String, String> commonParams = params.buildCommonParams();
        if (deviceInfo != null) {
            // fromcode is added before the shared map, ahead of any entries that map holds.
            request.addQueryParam("fromcode", deviceInfo.getChannelCode() + "");
        }
        for (Map.Entry<String, String> entry : commonParams.entrySet()) {
            request.addQueryParam(entry.getKey(), entry.getValue());
        }

        DeviceInfoProvider systemInfo = params.getSystemInfo();
        AppInfo appInfo = params.getAppInfo();
        if (systemInfo != null) {//User-Agent
            // Without app info the version in the User-Agent is left empty.
            String clientVersion = appInfo != null ? appInfo.getVersionName() : "";
            String brand = systemInfo.getBrand();
            String model = systemInfo.getModel();
            String osRelease = systemInfo.getOsRelease();
            // Brand and model go together into the brand slot, e.g. brand Acme and model X1 give
            // "Acme X1".
            request.addHeader("User-Agent", AppConstants.buildUserAgent(clientVersion, brand + " " + model, osRelease));
        }
    }

}
