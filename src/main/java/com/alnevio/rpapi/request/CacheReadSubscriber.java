/*
 * Reads the value cached under the request's label with its type adapter and emits it, if any,
 * before completing. Completion happens even with no ApiClient or no entry, so a following stream
 * still runs.
 */
package com.alnevio.rpapi.request;

import com.alnevio.core.ApiClient;
import com.alnevio.rpapi.params.CommonParams;

import rx.Observable;
import rx.Subscriber;

/**
 * 从缓存读取数据并发送给订阅者，没有缓存时直接结束
 */
final class CacheReadSubscriber<T> implements Observable.OnSubscribe<T> {

    final ObservableRequest<T> request;

    CacheReadSubscriber(ObservableRequest<T> proxy) {
        this.request = proxy;
    }

    @Override
    public final void call(Subscriber<? super T> subscriber) {
        ObservableRequest<T> request = this.request;
        T cache = null;
        ApiClient apiClient = CommonParams.getInstance().getApiClient();
        if (apiClient != null) {
            cache = apiClient.get(request.getLabel(), request.getTypeAdapter());
        }
        if (cache != null) {
            subscriber.onNext(cache);
        }
        subscriber.onCompleted();
    }
}
