/*
 * Parses raw JSON with a fresh Gson into the type the TypeToken captures; a null token makes every
 * parse return null without reading the text.
 */
package com.alnevio.service.parser;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public final class GsonResponseParser<T> extends BaseResponseParser<T> {

    public GsonResponseParser(TypeToken<T> typeToken) {
        super(typeToken);
    }

    @Override
    public final T parse(String rawJson) {
        Gson gson = new Gson();
        TypeToken<T> typeToken = getTypeToken();
        return typeToken == null ? null : gson.fromJson(rawJson, typeToken.getType());
    }
}
