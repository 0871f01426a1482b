/*
 * Supplies a Retrofit GsonConverter backed by a default Gson with no custom adapters.
 */
package com.alnevio.service.converter;

import com.google.gson.Gson;

import retrofit.converter.GsonConverter;

public final class ConverterFactory {
    public static GsonConverter create() {
        Gson gson = new Gson();
        return new GsonConverter(gson);
    }
}
