/*
 * As an RxJava Transformer, it flatMaps every upstream CmdResponseEntity so error entities become
 * onError and good ones pass through.
 */
package com.alnevio.rpapi.transform;

import com.alnevio.rpapi.model.cmd.CmdResponseEntity;

import rx.Observable;

/**
 * 将EntityResponse转换为CmdResponse类型（泛型T的实际类型）的Observable
 */
public final class CmdResultTransformer<T extends CmdResponseEntity> implements Observable.Transformer {

    @Override
    public final Object call(Object observable) {
        return ((Observable) observable).flatMap(new CmdResultMapper(this));
    }
}
