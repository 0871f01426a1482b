package com.alnevio.fund.api.usecase.rxjava;

//package-private
final class EmptyResultTransformer implements rx.b_2.c {

    //package-private
    final RxUseCase useCase;

    //package-private
    EmptyResultTransformer(RxUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public final Object a(Object ob) {
        // Maps every emission to null, so subscribers see a signal but no value.
        return ((rx.b_2) ob).c(new NullResultFunc(this));
    }
}
