package com.alnevio.common;

import android.text.TextUtils;

import java.util.Map;

/**
 * URL拼接：路径与查询参数
 */
public final class QueryUtil {

    /**
     * 用一个"/"连接基础地址与相对路径
     */
    public static String joinPath(String base, String path) {
        if (TextUtils.isEmpty(path)) {
            return base;
        }
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        if (path.startsWith("/")) {
            path = path.substring(1);
        }
        return base + "/" + path;
    }

    /**
     * 生成"k1=v1&k2=v2"，值经过URL编码
     */
    public static String buildQuery(Map<String, String> params) {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(entry.getKey()).append('=').append(UrlUtil.encode(entry.getValue()));
        }
        return query.toString();
    }

    public static String appendQuery(String url, Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + buildQuery(params);
    }
}
