/*
 * Emits the latest stored result once the retry delay fires. Any emitted item makes the retry
 * operator resubscribe, so the value serves only as a trigger.
 */
package com.alnevio.fund.api.usecase.rxjava;

//package-private
final class PollDataFunc implements rx.functions.Func1 {
    final PollDelayFunc parent;

    //package-private
    PollDataFunc(PollDelayFunc parent) {
        this.parent = parent;
    }

    @Override
    public final Object call(Object unused) {
        return rx.Observable.just(parent.parent.useCase.data);
    }
}
