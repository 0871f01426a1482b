/*
 * Turns each retry notification into a timer lasting getPollIntervalMills milliseconds for the
 * last stored result, followed by a PollDataFunc emission that starts the next attempt. The
 * interval is read when the error arrives, and it is computed from null if no request has
 * succeeded yet.
 */
package com.alnevio.fund.api.usecase.rxjava;

import java.util.concurrent.TimeUnit;

//package-private
final class PollDelayFunc implements rx.functions.Func1 {
    //package-private
    final RetryFunc parent;

    //package-private
    PollDelayFunc(RetryFunc parent) {
        this.parent = parent;
    }

    @Override
    public final Object call(Object unused) {
        return rx.Observable.timer(parent.useCase.getPollIntervalMills(parent.useCase.data), TimeUnit.MILLISECONDS).flatMap(new PollDataFunc(this));
    }
}
