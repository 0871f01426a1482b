/*
 * Single-source version of SubscribableRequest. Only obtainPrimary is subscribed here, through
 * SubscriptionHolder, so a new subscribe cancels the previous one, and the resulting Subscription
 * goes to the Subscribable given at construction, if there is one. Each instance builds its own
 * io-to-main scheduler transformer once and stores a result transformer set by the caller without
 * applying it. Subclasses still implement all three RequestSource methods.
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
public abstract class TransformedRequest<T> extends SubscriptionHolder<T> implements RequestSource<T> {

    private Observable.Transformer<T, T> defaultTransformer;
    private Subscribable errorHandler;
    private Observable.Transformer<T, T> resultTransformer;

    public TransformedRequest() {
        super();
        RxSchedulers<T> scheduler = new RxSchedulers<>();
        defaultTransformer = scheduler.ioToMainThread();
    }

    public TransformedRequest(Subscribable subscribable) {
        super();
        this.errorHandler = subscribable;
        RxSchedulers<T> scheduler = new RxSchedulers<>();
        defaultTransformer = scheduler.ioToMainThread();
    }

    public final Observable.Transformer<T,T> getDefaultTransformer() {
        return defaultTransformer;
    }

    /**
     * 订阅一个信息源
     */
    public final Subscription subscribePrimary(Subscriber<T> subscriber) {
        // When the subscriber or the source is null, the empty subscription that comes back is
        // still registered with the handler.
        Subscription s = subscribe(obtainPrimary(), subscriber);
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
}
