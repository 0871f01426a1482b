/*
 * Default response transformer of RxUseCase. It maps every emitted item to null through
 * NullResultFunc, so a use case with no parser still emits one item per response.
 */
package com.alnevio.fund.api.usecase.rxjava;

//package-private
final class EmptyResultTransformer implements rx.Observable.Transformer {

    //package-private
    final RxUseCase useCase;

    //package-private
    EmptyResultTransformer(RxUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public final Object call(Object ob) {
        return ((rx.Observable) ob).map(new NullResultFunc(this));
    }
}
