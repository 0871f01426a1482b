/*
 * Request whose cache key is its runtime class name, with results run through
 * RestfulResultTransformer. obtainTertiary emits the cached value first, then subscribes to the
 * server, and writes every item it emits back to the cache.
 */
package com.alnevio.rpapi.request;

import com.alnevio.core.ApiClient;
import com.alnevio.rpapi.transform.RestfulResultTransformer;
import com.alnevio.rpapi.params.CommonParams;
import com.alnevio.service.scheduler.RxSchedulers;
import com.alnevio.service.subscriber.Subscribable;
import com.alnevio.service.subscription.TransformedRequest;

import rx.Observable;

/**
 * ================================================
 * 以类名作为缓存键的Observable请求
 * ================================================
 */
public abstract class JsonRequest<T> extends TransformedRequest<T> {

    public JsonRequest() {
        super();
        setResultTransformer(new RestfulResultTransformer());
    }

    public JsonRequest(Subscribable subscribable) {
        super(subscribable);
        setResultTransformer(new RestfulResultTransformer());
    }

    /**
     * 从缓存读取数据
     */
    @Override
    public final Observable<T> obtainSecondary() {
        Observable.OnSubscribe<T> subscribeAction = new JsonReadSubscriber<>(this);
        return Observable.create(subscribeAction)
                .compose(new RxSchedulers<T>().ioToMainThread());
    }

    /**
     * Must describe T so that JsonReadSubscriber can rebuild the cached value.
     */
    public abstract com.google.gson.reflect.TypeToken<T> getTypeToken();

    /**
     * 存储数据到缓存
     */
    public final void saveToCache(T data) {
        ApiClient cache = CommonParams.getInstance().getApiClient();
        if (cache != null) {
            // All instances of one subclass share this key, so the latest write wins whatever the
            // request's parameters.
            cache.put(getClass().getName(), data);
        }
    }

    /**
     * 对数据流应用结果转换器
     */
    public final Observable<T> applyOperators(Observable<T> data) {
        // A null stream is returned as is; otherwise the result transformer runs before the
        // default one.
        if (data != null) {
            if (getResultTransformer() != null) {
                data = data.compose(getResultTransformer());
            }
            if (getDefaultTransformer() != null) {
                data = data.compose(getDefaultTransformer());
            }
        }
        return data;
    }

    /**
     * 同时获取服务器和缓存的数据,优先使用服务器的数据
     *
     * @return 请求到的结果
     */
    @Override
    public final Observable<T> obtainTertiary() {
        // concat subscribes to the server only after the cache read completes; the cached item is
        // also written back, and any server item then replaces it.
        return Observable
                .concat(obtainSecondary(), obtainPrimary())
                .doOnNext(new JsonWriteAction<T>(this));
    }
}
