/*
 * Adds label-keyed caching to BaseObservableRequest: obtainSecondary reads the cached value,
 * saveToCache stores one, and obtainTertiary races the cache read against the server call, writing
 * every emitted item back under getLabel.
 */
package com.alnevio.rpapi.request;

import com.alnevio.core.ApiClient;
import com.alnevio.rpapi.params.CommonParams;
import com.alnevio.service.observablet.BaseObservableRequest;
import com.alnevio.service.scheduler.RxSchedulers;
import com.alnevio.service.subscriber.Subscribable;

import rx.Observable;
import rx.functions.Func1;

/**
 * ================================================
 * 可以存储缓存数据的Obserable
 * ================================================
 */
public abstract class ObservableRequest<T> extends BaseObservableRequest<T> {

    public ObservableRequest() {
        super();
    }

    public ObservableRequest(Subscribable subscribable) {
        super(subscribable);
    }

    @Override
    public String getLabel() {
        // By default the label is the tag, so requests sharing a path share one cache entry unless
        // a subclass overrides this, as BaseCmdRequest does.
        return getTag();
    }

    /**
     * 从缓存读取数据
     */
    @Override
    public final Observable<T> obtainSecondary() {
        Observable.OnSubscribe<T> subscribeAction = new CacheReadSubscriber<>(this);
        return Observable.create(subscribeAction)
                .compose(new RxSchedulers<T>().ioToMainThread());
    }

    /**
     * 存储数据到缓存
     */
    public final void saveToCache(T data) {
        ApiClient cache = CommonParams.getInstance().getApiClient();
        if (cache != null) {
            cache.put(getLabel(), data);
        }
    }

    /**
     * 同时获取服务器和缓存的数据,优先使用服务器的数据
     *
     * @return 请求到的结果
     */
    @Override
    public final Observable<T> obtainTertiary() {
        // publish shares one server subscription between takeUntil and the merged output, so the
        // call runs once.
        return obtainPrimary()
                .publish(new Func1<Observable<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(Observable<T> server) {
                        // The cached item reaches subscribers only if it arrives before the
                        // server's first item; after that the cache read is dropped.
                        return Observable.merge(obtainSecondary().takeUntil(server), server);
                    }
                })
                .doOnNext(new CacheWriteAction<T>(this));
    }
}
