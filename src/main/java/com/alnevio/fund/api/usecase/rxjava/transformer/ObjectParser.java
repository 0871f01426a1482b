/*
 * Casts each emitted value to String and delegates it to the transformer's parse method.
 */
package com.alnevio.fund.api.usecase.rxjava.transformer;

import rx.functions.Func1;

final class ObjectParser implements Func1 {

    final ObjectTransformer transformer;

    ObjectParser(ObjectTransformer transformer) {
        this.transformer = transformer;
    }

    @Override
    public final Object call(Object originalData) {
        // A non-String upstream value fails here with a ClassCastException.
        String data = (String) originalData;
        return this.transformer.parse(data);
    }
}
