/*
 * Collects live Rx subscriptions in one composite so they can be ended together.
 */
package com.alnevio.service.subscriber;

import rx.Subscription;

public final class SubscriptionManager {

    private rx.subscriptions.CompositeSubscription subscriptions;

    public SubscriptionManager() {
        subscriptions = new rx.subscriptions.CompositeSubscription();
    }

    public final void add(Subscription subscription) {
        // Null and already-ended subscriptions are ignored.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscriptions.add(subscription);
        }
    }

    public final void clear() {
        // Unsubscribes every held subscription yet leaves the manager usable for new ones.
        subscriptions.clear();
    }
}
