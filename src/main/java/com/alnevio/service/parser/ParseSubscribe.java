/*
 * Emits the parse result of one JSON string, turning a null string into NetworkException and any
 * exception from parse into WebServiceException, and checking before each signal whether the
 * subscriber has gone.
 */
package com.alnevio.service.parser;

import com.alnevio.service.error.exception.NetworkException;
import com.alnevio.service.error.exception.WebServiceException;

import rx.Observable;
import rx.Subscriber;

final class ParseSubscribe implements Observable.OnSubscribe {

    final BaseResponseParser parser;
    final String json;

    ParseSubscribe(BaseResponseParser parser, String json) {
        this.parser = parser;
        this.json = json;
    }

    @Override
    public final void call(Object o) {
        Subscriber subscriber = (Subscriber) o;
        if (json == null) {
            if (!subscriber.isUnsubscribed()) {
                subscriber.onError(new NetworkException());
            }
            return;
        }
        if (!subscriber.isUnsubscribed()) {
            try {
                // A null result from parse is still emitted as a value.
                subscriber.onNext(parser.parse(json));
            } catch (Exception e) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onError(new WebServiceException());
                }
                return;
            }
        }
        if (!subscriber.isUnsubscribed()) {
            subscriber.onCompleted();
        }
    }
}
