/*
 * Accepts Rx subscriptions for the implementer to keep.
 */
package com.alnevio.service.subscriber;

import rx.Subscription;

public interface Subscribable {
    void addSubscription(Subscription subscription);
}
