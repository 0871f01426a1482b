/*
 * takeWhile predicate on the retry notification stream, judged on the last stored result: it
 * returns true while polling is not really finished. Each call also advances the poll counter
 * inside isRealFinish.
 */
package com.alnevio.fund.api.usecase.rxjava;

//package-private
final class PollContinueFunc implements rx.functions.Func1 {
    final RetryFunc parent;

    //package-private
    PollContinueFunc(RetryFunc parent) {
        this.parent = parent;
    }

    @Override
    public final Object call(Object unused) {
        return !parent.useCase.isRealFinish(parent.useCase.data);
    }
}
