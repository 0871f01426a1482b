package com.alnevio.fund.http;

import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.global.UserSession;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * 应用的 HTTP 请求：拼接地址、GET、表单和 JSON 的 POST。
 * 请求失败时返回 null；服务器有返回内容时（包括非 200 的错误内容）返回该内容。
 */
public final class HttpHelper {

    private static HttpClient client;

    static synchronized HttpClient getClient() {
        if (client == null) {
            HttpParams params = new BasicHttpParams();
            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);
            HttpConnectionParams.setConnectionTimeout(params, 30000);
            HttpConnectionParams.setSoTimeout(params, 30000);
            SchemeRegistry schemeRegistry = new SchemeRegistry();
            schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
            client = new DefaultHttpClient(new ThreadSafeClientConnManager(params, schemeRegistry), params);
        }
        return client;
    }

    /**
     * 加入公共参数（与 BaseHeaderInterceptor 的公共参数相同）
     */
    public static void addCommonParams(List<NameValuePair> list) {
        UserSession us = UserSession.getInstance();
        list.add(new BasicNameValuePair("big_app_id", "8"));
        list.add(new BasicNameValuePair("app_id", "41"));
        list.add(new BasicNameValuePair("plat", "2"));
        list.add(new BasicNameValuePair("device_key", us.getMobile()));
        list.add(new BasicNameValuePair("channel", us.getEmail()));
        list.add(new BasicNameValuePair("version", us.getRealName()));
        list.add(new BasicNameValuePair("system_version", android.os.Build.VERSION.RELEASE));
        UserInfo ui = us.getUserInfo();
        if (ui != null) {
            list.add(new BasicNameValuePair("userid", ui.getUserId()));
            list.add(new BasicNameValuePair("token", ui.getToken()));
        }
    }

    /**
     * 地址加上公共参数和给定参数，如 "https://h/a.htm?" + [x=1] 得 "https://h/a.htm?big_app_id=8&...&x=1"
     */
    public static String buildUrl(String url, List<NameValuePair> params) {
        List<NameValuePair> all = new ArrayList<NameValuePair>();
        addCommonParams(all);
        if (params != null) {
            all.addAll(params);
        }
        return appendQuery(url, all);
    }

    public static String get(String url, List<NameValuePair> params) {
        return execute(new HttpGet(appendQuery(url, params)));
    }

    public static String getWithParams(String url, List<NameValuePair> params) {
        return get(url, params);
    }

    /**
     * 以表单方式 POST
     */
    public static String post(String url, List<NameValuePair> params) {
        try {
            HttpPost request = new HttpPost(url);
            request.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
            return execute(request);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 参数作为一个 JSON 对象 POST
     */
    public static String postJson(String url, List<NameValuePair> params) {
        try {
            JSONObject json = new JSONObject();
            for (NameValuePair pair : params) {
                json.put(pair.getName(), pair.getValue());
            }
            HttpPost request = new HttpPost(url);
            StringEntity entity = new StringEntity(json.toString(), HTTP.UTF_8);
            entity.setContentType("application/json");
            request.setEntity(entity);
            return execute(request);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String postJsonBody(String url, List<NameValuePair> params) {
        return postJson(url, params);
    }

    static String appendQuery(String url, List<NameValuePair> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        String query = URLEncodedUtils.format(params, HTTP.UTF_8);
        if (url.indexOf('?') < 0) {
            return url + "?" + query;
        }
        if (url.endsWith("?") || url.endsWith("&")) {
            return url + query;
        }
        return url + "&" + query;
    }

    private static String execute(HttpUriRequest request) {
        HttpEntity entity = null;
        try {
            HttpResponse response = getClient().execute(request);
            entity = response.getEntity();
            return entity == null ? null : EntityUtils.toString(entity, HTTP.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            consume(entity);
        }
    }

    static void consume(HttpEntity entity) {
        if (entity != null) {
            try {
                entity.consumeContent();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
