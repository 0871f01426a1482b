package com.alnevio.json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Gson的简单封装
 */
public final class JsonUtil {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * null或空串得到null，格式错误时抛出JsonSyntaxException
     */
    public static <T> T fromJson(String json, TypeToken<T> typeToken) {
        return GSON.fromJson(json, typeToken.getType());
    }
}
