package com.alnevio.fund.api.usecase.rxjava;

// package-private
final class RepeatDataFunc implements rx.b.f {
    final RepeatDelayFunc parent;

    // package-private
    RepeatDataFunc(RepeatDelayFunc parent) {
        this.parent = parent;
    }

    @Override
    public final Object a(Object unused) {
        // Emits the stored response as the trigger for the next repeat.
        return rx.b_2.a(parent.parent.useCase.data);
    }
}
