/*
 * Collects Retrofit settings and turns them into a service proxy for the interface given to the
 * constructor. Defaults are a Gson converter, an OkClient over the shared OkHttpClient and a log
 * that discards every message; setters override them, and build reads whatever is set at that
 * moment, so setEndpoint must be called before build.
 */
package com.alnevio.service;

import com.alnevio.service.converter.ConverterFactory;
import com.alnevio.service.http.OkHttpClientProvider;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.Client;
import retrofit.client.OkClient;
import retrofit.converter.Converter;

public abstract class RestServiceBuilder<T> {
    private String endpoint;
    private Converter converter;
    private Class<T> serviceClass;
    private RequestInterceptor interceptor;
    private RestAdapter.Log log;
    private RestAdapter.LogLevel logLevel;
    private Client client;

    public RestServiceBuilder(Class<T> clazz) {
        this.serviceClass = clazz;
        this.converter = ConverterFactory.create();
        this.client = new OkClient(OkHttpClientProvider.getClient());
        // getClass gives the runtime subclass, so the tag names the concrete builder.
        this.log = new NoOpLog(getClass().getSimpleName());
        this.logLevel = RestAdapter.LogLevel.FULL;
    }

    public final void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public final void setConverter(Converter converter) {
        this.converter = converter;
    }

    public final void setRequestInterceptor(RequestInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    public final void setLogLevel(RestAdapter.LogLevel level) {
        this.logLevel = level;
    }

    /**
     * Each call builds a new RestAdapter and proxy; later setter calls do not change proxies
     * already built.
     */
    public final T build() {
        RestAdapter.Builder builder = new RestAdapter.Builder()
                .setLog(log)
                .setEndpoint(endpoint)
                .setLogLevel(logLevel)
                .setConverter(converter)
                .setClient(client);
        // A null interceptor is skipped, leaving the builder's default in place.
        if (interceptor != null) {
            builder.setRequestInterceptor(interceptor);
        }
        return builder.build().create(serviceClass);
    }

    final class NoOpLog implements RestAdapter.Log {
        private String tag;

        public NoOpLog(String tag) {
            this.tag = tag;
        }

        @Override
        public final void log(String message) {

        }
    }
}
