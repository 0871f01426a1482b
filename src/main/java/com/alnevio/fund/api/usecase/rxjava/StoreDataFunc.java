/*
 * Map step in RpPollUseCase.buildObservable that records each successful result in the use case's
 * data field and passes it on, so the retry and repeat handlers can judge the latest result.
 */
package com.alnevio.fund.api.usecase.rxjava;

// package-private
final class StoreDataFunc implements rx.functions.Func1 {

    // package-private
    final RpPollUseCase useCase;

    // package-private
    StoreDataFunc(RpPollUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public final Object call(Object data) {
        useCase.data = data;
        return data;
    }
}
