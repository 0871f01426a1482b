package com.alnevio.fund.api.usecase.rxjava;

import java.util.concurrent.TimeUnit;

// package-private
final class RepeatDelayFunc implements rx.b.f {
    // package-private
    final RepeatFunc parent;

    // package-private
    RepeatDelayFunc(RepeatFunc parent) {
        this.parent = parent;
    }

    @Override
    public final Object a(Object unused) {
        // The delay is computed from the stored data for each repeat, so the server can change the
        // interval between rounds.
        return rx.b_2.a(
                parent.useCase.getPollIntervalMills(parent.useCase.data),
                TimeUnit.MILLISECONDS)
                .b(new RepeatDataFunc(this));
    }
}
