package com.alnevio.fund.http;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.util.EntityUtils;

/**
 * 下载和上传请求（共用 HttpHelper 的连接）
 */
public final class HttpRequests {

    /**
     * GET 请求，返回未读取的响应体；非 200 或失败时返回 null
     */
    public static HttpEntity getEntity(String url) {
        try {
            HttpResponse response = HttpHelper.getClient().execute(new HttpGet(url));
            HttpEntity entity = response.getEntity();
            if (response.getStatusLine().getStatusCode() == 200) {
                return entity;
            }
            if (entity != null) {
                entity.consumeContent();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 以 multipart 方式上传；请求失败时返回 null
     */
    public static HttpResultData postMultipart(String url, MultipartEntity multipart) {
        HttpEntity entity = null;
        try {
            HttpPost request = new HttpPost(url);
            request.setEntity(multipart);
            HttpResponse response = HttpHelper.getClient().execute(request);
            entity = response.getEntity();
            String body = entity == null ? null : EntityUtils.toString(entity, "UTF-8");
            int code = response.getStatusLine().getStatusCode() == 200 ? 1 : 0;
            return new HttpResultData(code, body);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            HttpHelper.consume(entity);
        }
    }

    public static HttpResultData upload(String url, MultipartEntity multipart) {
        return postMultipart(url, multipart);
    }
}
