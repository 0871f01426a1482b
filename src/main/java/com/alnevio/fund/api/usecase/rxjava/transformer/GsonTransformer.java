/*
 * Adds Gson mapping of a JSON string into D, driven by a TypeToken, for transformers that wrap the
 * data in a response object T.
 */
package com.alnevio.fund.api.usecase.rxjava.transformer;

import com.alnevio.fund.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import rx.Observable;

/**
 * 使用Gson解析的时候，需要自己去实现，所以只能子类之间进行共同的的default 操作
 *
 */
public abstract class GsonTransformer<T, D> extends ResponseTransformer<T> {

    protected TypeToken<D> typeToken;

    public GsonTransformer() {
        // Without a TypeToken, parseData always returns null, so responses carry no data.
        super((byte) 0);
    }

    public GsonTransformer(TypeToken<D> typeToken) {
        super();
        this.typeToken = typeToken;
    }

    /**
     * Returns null when typeToken is null, or when jsonStr is empty. Only a non-empty string
     * together with a token reaches Gson, whose exceptions propagate to the parser.
     */
    protected D parseData(String jsonStr) throws Exception {
        if (typeToken == null || (!StringUtils.isEmpty(jsonStr))) {
            return typeToken != null ? new Gson().fromJson(jsonStr, typeToken.getType()) : null;
        }
        return null;
    }

    @Override
    public abstract Observable<T> call(Observable<String> originalData);
}
