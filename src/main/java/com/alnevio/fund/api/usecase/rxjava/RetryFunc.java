/*
 * Retry handler for RpPollUseCase. Each error notification is checked against isRealFinish; while
 * polling is unfinished, it is answered by a resubscription after the poll interval. Once
 * takeWhile stops, the handler completes, and the stream ends with completion rather than the
 * error.
 */
package com.alnevio.fund.api.usecase.rxjava;

//package-private
final class RetryFunc implements rx.functions.Func1 {

    //package-private
    final RpPollUseCase useCase;

    //package-private
    RetryFunc(RpPollUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public final Object call(Object notif) {
        return ((rx.Observable) notif)

                // 轮询未完成时继续
                .takeWhile(new PollContinueFunc(this))

                // 生成等待
                .flatMap(new PollDelayFunc(this));
    }
}
