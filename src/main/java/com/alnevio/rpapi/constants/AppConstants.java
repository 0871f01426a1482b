/*
 * Holds the API host, service paths and a User-Agent builder used to form request URLs and
 * headers.
 */
package com.alnevio.rpapi.constants;

import android.text.TextUtils;

import com.alnevio.common.QueryUtil;

/**
 * 定义请求接口常量
 */
public final class AppConstants {

    public static final class ServerHost {
        public static String host = "https://www.lending-app.example";
    }

    public static final class ApiPath {
        public static String servicePath = "app/rpdservice";
        /**
         * Derived once at class load from servicePath; reassigning servicePath later does not
         * change these three paths.
         */
        public static String legacyPath = servicePath + "/x.htm";
        public static String v2Path = servicePath + "/xv2.htm";
        public static String v3Path = servicePath + "/xv3.htm";
    }

    public static final String baseUrl = QueryUtil.joinPath(ServerHost.host, ApiPath.servicePath);

    public static String buildUserAgent(String clientVersion, String brand, String osRelease) {
        // Null or empty brand or OS release become blank, e.g. ("3.2.0", "Acme X1", "9") yields
        // FinApp_Client/3.2.0(Acme X1;Android mobile 9).
        String version = "FinApp_Client/$client_version$($brand$;Android mobile $os_release$)".
                replace("$client_version$", clientVersion).replace("$brand$", TextUtils.isEmpty(brand) ? "" : brand).
                replace("$os_release$", TextUtils.isEmpty(osRelease) ? "" : osRelease);
        return version;
    }
}
