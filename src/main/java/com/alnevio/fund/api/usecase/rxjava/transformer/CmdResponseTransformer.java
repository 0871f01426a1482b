/*
 * Turns a stream of command-protocol JSON strings into CmdResponse objects. It hands each string
 * to a CmdParser that calls back into this transformer's parseData and onResponse.
 */
package com.alnevio.fund.api.usecase.rxjava.transformer;

import com.alnevio.fund.data.model.CmdResponse;
import com.google.gson.reflect.TypeToken;

import rx.Observable;

/**
 * 解析根据cmd协议返回的json, 然后解析data为CmdResponse
 */
public class CmdResponseTransformer<T> extends GsonTransformer<CmdResponse<T>, T> {

    public CmdResponseTransformer() {
        super();
    }

    public CmdResponseTransformer(TypeToken<T> typeToken) {
        super(typeToken);
    }

    @Override
    public final Observable<CmdResponse<T>> call(Observable<String> originalData) {
        // Passing this lets the parser use this instance's typeToken and any onResponse override.
        return originalData.map(new CmdParser(this));
    }

    /**
     * 空方法，提供业务实现
     */
    public void onResponse(CmdResponse<T> response) {
        // 实现此方法，对response额外操作
    }
}
