/*
 * Rx transformer that turns a stream of raw JSON strings into parsed values: each string passes
 * through ParseFunc and ParseSubscribe to the subclass's parse, with the TypeToken kept for
 * subclasses.
 */
package com.alnevio.service.parser;

import com.google.gson.reflect.TypeToken;

import rx.Observable;

public abstract class BaseResponseParser<T> implements Observable.Transformer {

    private TypeToken<T> typeToken = null;

    @Override
    public final Object call(Object observable) {
        return ((Observable<String>) observable).flatMap(new ParseFunc(this));
    }

    public BaseResponseParser(TypeToken<T> typeToken) {
        this.typeToken = typeToken;
    }

    public abstract T parse(String rawJson);

    public final TypeToken<T> getTypeToken() {
        return typeToken;
    }

}
