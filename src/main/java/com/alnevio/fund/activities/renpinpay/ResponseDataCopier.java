/*
 * Maps a store response to a new RestFulResponse that carries only the data payload; every other
 * field of the copy keeps its default value, and the original response is left unchanged.
 */
package com.alnevio.fund.activities.renpinpay;

import com.alnevio.fund.data.model.RestFulResponse;

import rx.functions.Func1;

@SuppressWarnings({"unchecked", "rawtypes"})
final class ResponseDataCopier implements Func1<RestFulResponse, RestFulResponse> {
    final RenPinPayIndexLoader loader;

    ResponseDataCopier(RenPinPayIndexLoader renPinPayIndexLoader) {
        this.loader = renPinPayIndexLoader;
    }

    @Override
    public final RestFulResponse call(RestFulResponse response) {
        RestFulResponse copy = new RestFulResponse();
        Object data = response.getData();
        copy.setData(data);
        return copy;
    }
}
