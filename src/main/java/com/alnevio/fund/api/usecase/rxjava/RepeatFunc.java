package com.alnevio.fund.api.usecase.rxjava;

// package-private
final class RepeatFunc implements rx.b.f {

    // package-private
    final RpPollUseCase useCase;

    // package-private
    RepeatFunc(RpPollUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public final Object a(Object notif) {
        // Same gating as RetryFunc, but applied to completion notifications; each successful round
        // is repeated after the interval.
        return ((rx.b_2) notif)

                // 轮询未完成时继续
                .a(new RepeatContinueFunc(this))

                // 生成等待
                .b(new RepeatDelayFunc(this));
    }
}
