package com.alnevio.fund.api.usecase.rxjava;

import java.util.concurrent.TimeUnit;

//package-private
final class PollDelayFunc implements rx.b.f {
    //package-private
    final RetryFunc parent;

    //package-private
    PollDelayFunc(RetryFunc parent) {
        this.parent = parent;
    }

    @Override
    public final Object a(Object unused) {
        // Waits the interval taken from the last stored data, then emits that data. An interval of
        // 0 or less fires at once.
        return rx.b_2.a(parent.useCase.getPollIntervalMills(parent.useCase.data), TimeUnit.MILLISECONDS).b(new PollDataFunc(this));
    }
}
