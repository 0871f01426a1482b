/*
 * Turns one RestfulResponse into a stream. A null response fails with NetworkException, and a
 * response flagged as an error fails with APIException carrying its error message. Otherwise the
 * response is emitted once and the stream completes. Each signal is skipped if the subscriber has
 * already unsubscribed.
 */
package com.alnevio.rpapi.transform;

import com.alnevio.rpapi.model.restful.RestfulResponse;
import com.alnevio.service.error.exception.APIException;
import com.alnevio.service.error.exception.NetworkException;

import rx.Observable;
import rx.Subscriber;

final class RestfulResultEmitter implements Observable.OnSubscribe {

    final RestfulResultTransformer transformer;

    final RestfulResponse response;

    RestfulResultEmitter(RestfulResultTransformer transformer, RestfulResponse response) {
        this.transformer = transformer;
        this.response = response;
    }

    @Override
    public final void call(Object o) {
        Subscriber emitter = (Subscriber) o;
        if (null == emitter) return;
        if (null == response) {
            if (!emitter.isUnsubscribed()) emitter.onError(new NetworkException());
            return;
        }
        if (response.isError()) {
            if (!emitter.isUnsubscribed()) emitter.onError(new APIException(response.getErrorMsg()));
            return;
        }
        if (!emitter.isUnsubscribed()) emitter.onNext(response);
        if (!emitter.isUnsubscribed()) emitter.onCompleted();
    }
}
