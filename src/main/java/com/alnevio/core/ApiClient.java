package com.alnevio.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.alnevio.json.JsonUtil;
import com.google.gson.reflect.TypeToken;

/**
 * 按用户分文件的请求缓存，数据以JSON保存
 */
public final class ApiClient {

    private final SharedPreferences preferences;

    public ApiClient(Context context, String fileName) {
        preferences = context.getSharedPreferences(fileName + "_cache", Context.MODE_PRIVATE);
    }

    /**
     * 没有缓存时返回null
     */
    public <T> T get(String key, TypeToken<T> typeToken) {
        String json = preferences.getString(key, null);
        return json == null ? null : JsonUtil.fromJson(json, typeToken);
    }

    public void put(String key, Object value) {
        preferences.edit().putString(key, JsonUtil.toJson(value)).apply();
    }
}
