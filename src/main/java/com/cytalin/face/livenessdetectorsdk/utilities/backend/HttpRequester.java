package com.cytalin.face.livenessdetectorsdk.utilities.backend;

import com.cytalin.face.livenessdetectorsdk.context.VerificationContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 向人脸服务发送JSON请求
 */
public final class HttpRequester {

    /**
     * 发送请求并把返回内容解析为JSON
     *
     * @param url        接口地址
     * @param method     请求方法
     * @param accessInfo 接入信息, 其access id放在请求头x-access-id中
     * @param query      附加在地址后的查询串, 为空时不附加
     * @param body       请求体
     */
    public static JSONObject request(URL url, String method, VerificationContext.AccessInfo accessInfo, String query, JSONObject body) throws IOException, JSONException {
        if (query != null && query.length() > 0) {
            url = new URL(url.toString() + "?" + query);
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.setRequestProperty("x-access-id", accessInfo.getAccessId());
            if (body != null) {
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                out.write(body.toString().getBytes("UTF-8"));
                out.close();
            }
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while (in != null && (n = in.read(buffer)) != -1) {
                content.write(buffer, 0, n);
            }
            if (in != null) {
                in.close();
            }
            return new JSONObject(content.toString("UTF-8"));
        } finally {
            connection.disconnect();
        }
    }
}
