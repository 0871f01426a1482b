package com.alnevio.fund.api.usecase.rxjava;

//package-private
final class PollContinueFunc implements rx.b.f {
    final RetryFunc parent;

    //package-private
    PollContinueFunc(RetryFunc parent) {
        this.parent = parent;
    }

    @Override
    public final Object a(Object unused) {
        // True means keep polling, so this is the opposite of isRealFinish. Each call also
        // increases the repeat count.
        return !parent.useCase.isRealFinish(parent.useCase.data);
    }
}
