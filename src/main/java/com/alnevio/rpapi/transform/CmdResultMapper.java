/*
 * flatMap function for CmdResultTransformer: each upstream item is cast to CmdResponseEntity and
 * replaced by an Observable driven by CmdResultEmitter.
 */
package com.alnevio.rpapi.transform;

import com.alnevio.rpapi.model.cmd.CmdResponseEntity;

import rx.Observable;
import rx.functions.Func1;

final class CmdResultMapper implements Func1 {

    final CmdResultTransformer transformer;

    CmdResultMapper(CmdResultTransformer transformer) {
        this.transformer = transformer;
    }

    @Override
    public final Object call(Object value) {
        final CmdResponseEntity entity = (CmdResponseEntity) value;
        return Observable.create(new CmdResultEmitter(transformer, entity));
    }
}
