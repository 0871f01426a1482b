/*
 * flatMap function for RestfulResultTransformer: each upstream item is cast to RestfulResponse and
 * replaced by an Observable driven by RestfulResultEmitter.
 */
package com.alnevio.rpapi.transform;

import com.alnevio.rpapi.model.restful.RestfulResponse;

import rx.Observable;
import rx.functions.Func1;

final class RestfulResultMapper implements Func1 {

    final RestfulResultTransformer transformer;

    RestfulResultMapper(RestfulResultTransformer transformer) {
        this.transformer = transformer;
    }

    @Override
    public final Object call(Object value) {
        RestfulResponse response = (RestfulResponse) value;
        return Observable.create(new RestfulResultEmitter(transformer, response));
    }
}
