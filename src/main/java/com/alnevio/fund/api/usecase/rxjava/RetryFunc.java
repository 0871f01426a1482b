package com.alnevio.fund.api.usecase.rxjava;

//package-private
final class RetryFunc implements rx.b.f {

    //package-private
    final RpPollUseCase useCase;

    //package-private
    RetryFunc(RpPollUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public final Object a(Object notif) {
        // For each error notification, keeps retrying while polling is not finished. Once it is
        // finished, the notification stream ends and retry completes.
        return ((rx.b_2) notif)

                // 轮询未完成时继续
                .a(new PollContinueFunc(this))

                // 生成等待
                .b(new PollDelayFunc(this));
    }
}
