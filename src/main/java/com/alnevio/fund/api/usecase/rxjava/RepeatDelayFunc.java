/*
 * Delays each repeat by getPollIntervalMills of the latest stored result, read when the completion
 * arrives, then hands off to RepeatDataFunc. isRealFinish already ends polling when a non-null
 * result has an interval of zero or less, so this delay is either positive or computed from null.
 */
package com.alnevio.fund.api.usecase.rxjava;

import java.util.concurrent.TimeUnit;

// package-private
final class RepeatDelayFunc implements rx.functions.Func1 {
    // package-private
    final RepeatFunc parent;

    // package-private
    RepeatDelayFunc(RepeatFunc parent) {
        this.parent = parent;
    }

    @Override
    public final Object call(Object unused) {
        return rx.Observable.timer(
                parent.useCase.getPollIntervalMills(parent.useCase.data),
                TimeUnit.MILLISECONDS)
                .flatMap(new RepeatDataFunc(this));
    }
}
