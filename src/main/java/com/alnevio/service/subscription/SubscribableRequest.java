/*
 * Request base that subscribes a subscriber to one of its three sources through
 * SubscriptionHolder. When it is built with a Subscribable, it also hands each resulting
 * Subscription to that object. All three subscribe methods share the holder's single subscription,
 * so starting one stops whatever the request was running before. It also carries an io-to-main
 * scheduler transformer built at construction and a result transformer that it only stores.
 */
package com.alnevio.service.subscription;

import com.alnevio.service.scheduler.RxSchedulers;
import com.alnevio.service.subscriber.Subscribable;

import rx.Observable;
import rx.Subscription;
import rx.Subscriber;

/**
 * 持有Subscription的Request基类，可传入一个Subscribable对象，用于托管生成的Subscription
 *
 */
public abstract class SubscribableRequest<T> extends SubscriptionHolder<T> implements RequestSource<T> {

    private Observable.Transformer<T, T> resultTransformer;

    private final Observable.Transformer<T, T> defaultTransformer;
    private String tag;
    private String label;

    /**
     * Null when the no-argument constructor is used; then subscriptions are returned to the caller
     * but registered nowhere else.
     */
    private Subscribable errorHandler;

    public SubscribableRequest() {
        super();
        RxSchedulers<T> scheduler = new RxSchedulers<T>();
        defaultTransformer = scheduler.ioToMainThread();
    }

    public SubscribableRequest(Subscribable subscribable) {
        super();
        this.errorHandler = subscribable;
        RxSchedulers<T> scheduler = new RxSchedulers<T>();
        defaultTransformer = scheduler.ioToMainThread();
    }

    public String getTag() {
        return tag;
    }

    public final Observable.Transformer<T, T> getDefaultTransformer() {
        return defaultTransformer;
    }

    /**
     * 订阅色高优先级的信息源
     */
    public final Subscription subscribePrimary(Subscriber<T> subscriber) {
        // subscribe() stops the previous subscription first, so calling this twice leaves only the
        // newest one active; with a null source or subscriber, the empty subscription that comes
        // back is still passed to the handler.
        Subscription s = subscribe(obtainPrimary(), subscriber);
        if (errorHandler != null) {
            errorHandler.addSubscription(s);
        }
        return s;
    }

    /**
     * 订阅色中等优先级的信息源
     */
    public final Subscription subscribeSecondary(Subscriber<T> subscriber) {
        Subscription s = subscribe(obtainSecondary(), subscriber);
        if (errorHandler != null) {
            errorHandler.addSubscription(s);
        }
        return s;
    }

    /**
     * 订阅色低优先级的信息源
     */
    public final Subscription subscribeTertiary(final Subscriber<T> subscriber) {
        Subscription s = subscribe(obtainTertiary(), subscriber);
        if (errorHandler != null) {
            errorHandler.addSubscription(s);
        }
        return s;
    }

    public final Observable.Transformer getResultTransformer() {
        return resultTransformer;
    }

    public final void setResultTransformer(
            Observable.Transformer resultTransformer) {
        this.resultTransformer = resultTransformer;
    }

    public String getLabel() { return label; }

}
