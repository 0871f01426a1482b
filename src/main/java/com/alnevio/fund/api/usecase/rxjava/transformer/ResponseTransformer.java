/*
 * Base Rx transformer from a stream of response strings to a stream of parsed T values; subclasses
 * supply the mapping.
 */
package com.alnevio.fund.api.usecase.rxjava.transformer;

import rx.Observable;

/**
 * 解析响应的字符串
 *
 */
public abstract class ResponseTransformer<T> implements Observable.Transformer<String, T> {
    protected Class<T> type;

    public ResponseTransformer() {
    }

    /**
     * The marker byte is never read; it only selects this overload, which leaves type null.
     */
    public ResponseTransformer(byte marker) {
        this.type = null;
    }

    @Override
    public abstract Observable<T> call(Observable<String> originalData);
}
