package com.alnevio.fund.api.usecase.rxjava;

//package-private
final class NullResultFunc implements rx.b.f {
    final EmptyResultTransformer parent;

    //package-private
    NullResultFunc(EmptyResultTransformer parent) {
        this.parent = parent;
    }

    @Override
    public final Object a(Object data) {
        // Always returns null, whatever the input.
        return null;
    }
}
