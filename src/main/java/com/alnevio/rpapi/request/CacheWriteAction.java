/*
 * Writes each item it receives into the cache under the request's label.
 */
package com.alnevio.rpapi.request;

import rx.functions.Action1;

/**
 * 将收到的数据写入缓存
 *
 * @param <T> 数据类型
 */
final class CacheWriteAction<T> implements Action1<T> {
    final ObservableRequest<T> request;

    CacheWriteAction(ObservableRequest<T> proxy) {
        this.request = proxy;
    }

    @Override
    public final void call(T t) {
        request.saveToCache(t);
    }
}
