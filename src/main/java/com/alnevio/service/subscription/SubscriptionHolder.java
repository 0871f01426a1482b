/*
 * Keeps one current Subscription per request, so each new subscribe cancels the previous one. Each
 * source is subscribed with onBackpressureDrop and a filter that drops items once the current
 * subscription is unsubscribed.
 */
package com.alnevio.service.subscription;

import rx.Observable;
import rx.Subscription;
import rx.Subscriber;
import rx.subscriptions.Subscriptions;

/**
 * 派生自此类的Request会注册一个Subscription对象，当Request尝试多次订阅时，只保证最近最新的订阅有效
 *
 */
public abstract class SubscriptionHolder<T> {
    /**
     * Volatile so that stop() called from another thread reads the latest assignment.
     */
    volatile Subscription subscription = Subscriptions.empty();

    /**
     * 中断当前Request
     */
    public void stop() {
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * 订阅信息源，保存生成的Subscription引用
     */
    public Subscription subscribe(Observable<T> observable,
                                  Subscriber<T> subscriber) {
        stop();
        if (subscriber == null || observable == null) {
            return Subscriptions.empty();
        }
        // The subscriber is stored before subscribing, so the filter finds a live subscription
        // even if the source emits synchronously inside subscribe().
        subscription = subscriber;
        subscription = observable.onBackpressureDrop()
                .filter(new SubscriptionActiveFilter(this)).subscribe(subscriber);
        return subscription;
    }
}
