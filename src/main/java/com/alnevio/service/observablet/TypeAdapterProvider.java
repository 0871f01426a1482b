/*
 * Supplies the Gson type token that describes the response type of a request.
 */
package com.alnevio.service.observablet;

import com.google.gson.reflect.TypeToken;

/**
 * 创建Request时提供响应信息与类型的Adapter
 *
 */
public interface TypeAdapterProvider<T> {
    TypeToken<T> getTypeAdapter();
}
