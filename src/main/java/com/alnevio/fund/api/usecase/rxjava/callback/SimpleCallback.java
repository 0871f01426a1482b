/*
 * Implements every Callback event as a no-op, so subclasses override only what they need.
 */
package com.alnevio.fund.api.usecase.rxjava.callback;

public class SimpleCallback<T> implements Callback<T> {
    @Override
    public void onComplete() {
        //ignore
    }

    @Override
    public void onError(int code, String msg) {
        //ignore
    }

    @Override
    public void onNext(T t) {
        //ignore
    }
}
