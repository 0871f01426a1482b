/*
 * Identity map applied to the index stream so it has the raw RestFulResponse type needed for
 * merging; call returns the same object it receives.
 */
package com.alnevio.fund.activities.renpinpay;

import com.alnevio.fund.data.model.RestFulResponse;

import rx.functions.Func1;

@SuppressWarnings({"rawtypes"})
final class ResponseCastFunc implements Func1<RestFulResponse, RestFulResponse> {
    final RenPinPayIndexLoader loader;

    ResponseCastFunc(RenPinPayIndexLoader renPinPayIndexLoader) {
        loader = renPinPayIndexLoader;
    }

    @Override
    public final RestFulResponse call(RestFulResponse response) {
        return (RestFulResponse) response;
    }
}
