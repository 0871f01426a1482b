/*
 * Maps a JSON-array response into a RestFulResponse holding a list of T, using Gson through
 * RestListParser.
 */
package com.alnevio.fund.api.usecase.rxjava.transformer;

import com.alnevio.fund.data.model.RestFulResponse;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import rx.Observable;

public final class RestListTransformer<T> extends GsonTransformer<RestFulResponse<List<T>>, T> {

    public RestListTransformer() {
        super();
    }

    public RestListTransformer(TypeToken<T> typeToken) {
        super(typeToken);
    }

    @Override
    public final Observable<RestFulResponse<List<T>>> call(Observable<String> originalData) {
        // Each emission goes through RestListParser, which calls back into this transformer's
        // parseData.
        return originalData.map(new RestListParser(this));
    }
}
