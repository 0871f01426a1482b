/*
 * Emits the value cached under the request's runtime class name, read with its TypeToken, then
 * completes; with no ApiClient or no entry it only completes. The key matches the one
 * JsonRequest.saveToCache writes.
 */
package com.alnevio.rpapi.request;

import com.alnevio.core.ApiClient;
import com.alnevio.rpapi.params.CommonParams;

import rx.Observable;
import rx.Subscriber;

/**
 * 从缓存读取数据并发送给订阅者，没有缓存时直接结束
 */
final class JsonReadSubscriber<T> implements Observable.OnSubscribe<T> {

    final JsonRequest<T> request;

    JsonReadSubscriber(JsonRequest<T> proxy) {
        this.request = proxy;
    }

    @Override
    public final void call(Subscriber<? super T> subscriber) {
        JsonRequest<T> request = this.request;
        T cache = null;
        ApiClient apiClient = CommonParams.getInstance().getApiClient();
        if (apiClient != null) {
            cache = apiClient.get(request.getClass().getName(), request.getTypeToken());
        }
        if (cache != null) {
            subscriber.onNext(cache);
        }
        subscriber.onCompleted();
    }
}
