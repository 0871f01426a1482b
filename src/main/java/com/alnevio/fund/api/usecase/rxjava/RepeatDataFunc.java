/*
 * Emits the latest stored result once the repeat delay ends; the repeat operator takes that
 * emission as the signal to subscribe to the request again.
 */
package com.alnevio.fund.api.usecase.rxjava;

// package-private
final class RepeatDataFunc implements rx.functions.Func1 {
    final RepeatDelayFunc parent;

    // package-private
    RepeatDataFunc(RepeatDelayFunc parent) {
        this.parent = parent;
    }

    @Override
    public final Object call(Object unused) {
        return rx.Observable.just(parent.parent.useCase.data);
    }
}
