/*
 * takeWhile predicate on the repeat notification stream and the success-side twin of
 * PollContinueFunc. Polling continues while isRealFinish says the last result is not final, and
 * each call advances the shared counter.
 */
package com.alnevio.fund.api.usecase.rxjava;

// package-private
final class RepeatContinueFunc implements rx.functions.Func1 {
    final RepeatFunc parent;

    // package-private
    RepeatContinueFunc(RepeatFunc parent) {
        this.parent = parent;
    }

    @Override
    public final Object call(Object data) {
        return !parent.useCase.isRealFinish(parent.useCase.data);
    }
}
