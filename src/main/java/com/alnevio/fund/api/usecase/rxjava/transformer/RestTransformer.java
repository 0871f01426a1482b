/*
 * Maps each REST JSON string into a RestFulResponse with a Gson-parsed T.
 */
package com.alnevio.fund.api.usecase.rxjava.transformer;

import com.alnevio.fund.data.model.RestFulResponse;
import com.google.gson.reflect.TypeToken;

import rx.Observable;

public class RestTransformer<T> extends GsonTransformer<RestFulResponse<T>, T> {

    public RestTransformer() {
        super();
    }

    public RestTransformer(TypeToken<T> typeToken) {
        super(typeToken);
    }

    @Override
    public final Observable<RestFulResponse<T>> call(Observable<String> originalData) {
        // Each emitted string goes to RestParser, which calls back into this transformer's
        // parseData.
        return originalData.map(new RestParser(this));
    }
}
