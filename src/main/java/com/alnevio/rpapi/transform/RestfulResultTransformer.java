/*
 * As an RxJava Transformer, it flatMaps every upstream RestfulResponse so error responses become
 * onError and good ones pass through unchanged.
 */
package com.alnevio.rpapi.transform;

import com.alnevio.rpapi.model.restful.RestfulResponse;

import rx.Observable;

/**
 * 将EntityRespone转换为RestfulRespone类型（泛型T的实际类型）的Observable
 */
public final class RestfulResultTransformer<T extends RestfulResponse> implements Observable.Transformer {

    @Override
    public final Object call(Object observable) {
        RestfulResultMapper mapper = new RestfulResultMapper(this);
        return ((Observable) observable).flatMap(mapper);
    }
}
