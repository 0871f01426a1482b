/*
 * Map function for EmptyResultTransformer that discards its input and returns null for every item,
 * so the number of items stays the same but their content is dropped.
 */
package com.alnevio.fund.api.usecase.rxjava;

//package-private
final class NullResultFunc implements rx.functions.Func1 {
    final EmptyResultTransformer parent;

    //package-private
    NullResultFunc(EmptyResultTransformer parent) {
        this.parent = parent;
    }

    @Override
    public final Object call(Object data) {
        return null;
    }
}
