/*
 * Turns one CmdResponseEntity into a stream. A null entity fails with NetworkException, and an
 * entity flagged as an error fails with APIException carrying its message. Otherwise the entity is
 * emitted once and the stream completes. Each signal is skipped if the subscriber has already
 * unsubscribed.
 */
package com.alnevio.rpapi.transform;

import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.service.error.exception.APIException;
import com.alnevio.service.error.exception.NetworkException;

import rx.Observable;
import rx.Subscriber;

final class CmdResultEmitter implements Observable.OnSubscribe {

    final CmdResultTransformer transformer;

    final CmdResponseEntity entity;

    CmdResultEmitter(CmdResultTransformer transformer, CmdResponseEntity entity) {
        this.transformer = transformer;
        this.entity = entity;
    }

    @Override
    public final void call(Object o) {
        Subscriber emitter = (Subscriber) o;
        if (null == emitter) return;
        if (null == entity) {
            if (!emitter.isUnsubscribed()) emitter.onError(new NetworkException());
            return;
        }
        if (entity.isError()) {
            if (!emitter.isUnsubscribed()) emitter.onError(new APIException(entity.getMsg()));
            return;
        }
        if (!emitter.isUnsubscribed()) emitter.onNext(entity);
        if (!emitter.isUnsubscribed()) emitter.onCompleted();
    }
}
