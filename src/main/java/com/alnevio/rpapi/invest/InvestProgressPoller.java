package com.alnevio.rpapi.invest;

import rx.functions.Func1;

/**
 * Maps each interval tick to a new request; the tick value itself is ignored.
 */
final class InvestProgressPoller implements Func1 {
    final InvestProgressApi owner;

    InvestProgressPoller(InvestProgressApi api) {
        owner = api;
    }

    @Override
    public Object call(Object o) {
        // getBaseObservable is used because obtainPrimary would nest the polling.
        // A failed request ends quietly; the next interval tick polls again.
        return owner.getBaseObservable().onErrorResumeNext((rx.Observable) rx.Observable.empty());
    }
}
