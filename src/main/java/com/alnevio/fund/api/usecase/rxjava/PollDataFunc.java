package com.alnevio.fund.api.usecase.rxjava;

//package-private
final class PollDataFunc implements rx.b.f {
    final PollDelayFunc parent;

    //package-private
    PollDataFunc(PollDelayFunc parent) {
        this.parent = parent;
    }

    @Override
    public final Object a(Object unused) {
        // Emits the last stored response as the retry trigger.
        return rx.b_2.a(parent.parent.useCase.data);
    }
}
