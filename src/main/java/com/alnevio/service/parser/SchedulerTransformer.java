/*
 * Applies optional schedulers to a stream: subscribeOn moves the upstream work, observeOn moves
 * delivery to later operators and the subscriber; a null scheduler leaves that side unchanged.
 */
package com.alnevio.service.parser;

import rx.Observable;
import rx.Scheduler;

public final class SchedulerTransformer<T> implements Observable.Transformer {

    private Scheduler subscribeScheduler;
    private Scheduler observeScheduler;

    @Override
    public final Object call(Object o) {
        Observable<T> observable = (Observable<T>) o;
        if (subscribeScheduler != null) {
            observable = observable.subscribeOn(subscribeScheduler);
        }
        if (observeScheduler != null) {
            // Applied last, so everything downstream of this transformer runs on this scheduler.
            observable = observable.observeOn(observeScheduler);
        }
        return observable;
    }

    public SchedulerTransformer(Scheduler subscribeScheduler, Scheduler observeScheduler) {
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }
}
