package com.alnevio.service.subscriber;

import rx.Subscription;

public final class SubscriptionManager {

    private rx.g.c subscriptions;

    public SubscriptionManager() {
        subscriptions = new rx.g.c();
    }

    public final void add(Subscription subscription) {
        // Already-unsubscribed subscriptions are skipped so they are not held.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscriptions.a(subscription);
        }
    }

    /**
     * Unsubscribes all held subscriptions.
     */
    public final void clear() {
        subscriptions.unsubscribe();
    }
}
