/*
 * Repeat handler for RpPollUseCase. For each completion notification it checks whether polling
 * should continue, then waits the poll interval before resubscribing. When takeWhile stops, the
 * handler completes and so does the poll.
 */
package com.alnevio.fund.api.usecase.rxjava;

// package-private
final class RepeatFunc implements rx.functions.Func1 {

    // package-private
    final RpPollUseCase useCase;

    // package-private
    RepeatFunc(RpPollUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public final Object call(Object notif) {
        return ((rx.Observable) notif)

                // 轮询未完成时继续
                .takeWhile(new RepeatContinueFunc(this))

                // 生成等待
                .flatMap(new RepeatDelayFunc(this));
    }
}
