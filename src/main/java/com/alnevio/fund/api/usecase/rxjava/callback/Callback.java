/*
 * Receives a request's outcome: each value, an error code with message, and completion.
 */
package com.alnevio.fund.api.usecase.rxjava.callback;

public interface Callback<T> {
    void onComplete();
    void onError(int code, String msg);
    void onNext(T t);
}
