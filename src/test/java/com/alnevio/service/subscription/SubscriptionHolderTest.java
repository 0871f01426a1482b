package com.alnevio.service.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.observers.TestSubscriber;
import rx.subjects.PublishSubject;

public class SubscriptionHolderTest {

    private final SubscriptionHolder<String> holder = new SubscriptionHolder<String>() {
    };

    @Test
    public void onlyTheLatestSubscriptionReceives() {
        PublishSubject<String> first = PublishSubject.create();
        PublishSubject<String> second = PublishSubject.create();
        TestSubscriber<String> firstSubscriber = new TestSubscriber<>();
        TestSubscriber<String> secondSubscriber = new TestSubscriber<>();

        Subscription s1 = holder.subscribe(first, firstSubscriber);
        first.onNext("a");
        Subscription s2 = holder.subscribe(second, secondSubscriber);
        first.onNext("b");
        second.onNext("c");

        firstSubscriber.assertValues("a");
        secondSubscriber.assertValues("c");
        assertTrue(s1.isUnsubscribed());
        assertFalse(s2.isUnsubscribed());
    }

    @Test
    public void stopEndsTheHeldSubscriptionAndNullInputStillStopsIt() {
        PublishSubject<String> source = PublishSubject.create();
        List<String> received = new ArrayList<>();
        Subscription s = holder.subscribe(source, collect(received));

        Subscription empty = holder.subscribe(null, collect(received));
        source.onNext("late");

        assertTrue(s.isUnsubscribed());
        assertFalse(empty == s);
        assertEquals(0, received.size());
        holder.stop();
    }

    private static Subscriber<String> collect(final List<String> into) {
        return new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(String value) {
                into.add(value);
            }
        };
    }
}
