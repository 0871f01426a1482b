/*
 * Maps each raw response string to a T through the subclass's parse method, using an ObjectParser
 * inside an Rx map.
 */
package com.alnevio.fund.api.usecase.rxjava.transformer;

import rx.Observable;

/**
 * 解析数据对象，然后返回一个对象，就是普通的类传输类
 *
 */
public abstract class ObjectTransformer<T> extends ResponseTransformer<T> {

    public ObjectTransformer() {
        super((byte) 0);
    }

    @Override
    public final Observable<T> call(Observable<String> originalData) {
        return originalData.map(new ObjectParser(this));
    }

    /**
     * Called once per emitted string, on the stream's thread; anything it throws becomes an
     * onError.
     */
    public abstract T parse(String originalData);
}
