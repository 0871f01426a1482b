/*
 * Predicate that ignores the item and passes it through only while the owner's current
 * subscription is still subscribed.
 */
package com.alnevio.service.subscription;

import rx.functions.Func1;

final class SubscriptionActiveFilter implements Func1 {
    final SubscriptionHolder owner;

    SubscriptionActiveFilter(SubscriptionHolder owner) {
        this.owner = owner;
    }

    @Override
    public final Object call(Object object) {
        return !owner.subscription.isUnsubscribed();
    }
}
