/*
 * Builds a form-encoded POST through StringService and turns the raw string response into a typed
 * Observable. The constructor prepares a Gson parser for the given type token and an io-to-main
 * scheduler transformer. Setters then replace the url, the params, the parser and the
 * transformers. execute() assembles the chain in a fixed order: post, then parser, then
 * transformer if one is set, then postTransformer if one is set. The main transformer stays null,
 * and is skipped, until setTransformer is called; passing null to setParser or setTransformer
 * installs the matching default instead.
 */
package com.alnevio.service.observablet;

import com.alnevio.service.RestServiceBuilder;
import com.alnevio.service.converter.StringBodyConverter;
import com.alnevio.service.parser.BaseResponseParser;
import com.alnevio.service.parser.GsonResponseParser;
import com.alnevio.service.parser.SchedulerTransformer;
import com.alnevio.service.scheduler.RxSchedulers;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 创建请求，指定path、Parser、线程、请求参数
 * 依赖 httpService 以及 parser
 *
 */
public final class ObservableRequestBuilder<T> {

    private StringService service;
    private String url;

    private Map<String, String> queryParams;
    private Map<String, String> bodyParams;

    private TypeToken<T> typeAdapter;
    private Observable.Transformer<T, T> transformer;
    private Observable.Transformer<T, T> postTransformer;
    private BaseResponseParser<T> parser;
    private BaseResponseParser<T> defaultParser;

    private SchedulerTransformer<T> defaultTransformerWrapper;

    public ObservableRequestBuilder(StringService service, TypeToken<T> typeAdapter) {
        this.service = service;
        this.typeAdapter = typeAdapter;

        // The default parser is kept in its own field so setParser(null) can fall back to it
        // later.
        defaultParser = new GsonResponseParser<>(this.typeAdapter);

        RxSchedulers<T> strategy = new RxSchedulers<>();
        defaultTransformerWrapper = strategy.ioToMainThread();

        parser = defaultParser;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setQueryParams(Map<String, String> queryParams) {
        this.queryParams = queryParams;
    }

    public final void setBodyParams(Map<String, String> bodyParams) {
        this.bodyParams = bodyParams;
    }

    public final void setParser(BaseResponseParser<T> parser) {
        this.parser = parser;
        if (this.parser == null) {
            this.parser = defaultParser;
        }
    }

    public final void setTransformer(
            Observable.Transformer transformer) {
        this.transformer = transformer;
        if (this.transformer == null) {
            this.transformer = defaultTransformerWrapper;
        }
    }

    public final void setPostTransformer(
            Observable.Transformer postTransformer) {
        this.postTransformer = postTransformer;
    }

    public final Observable<T> execute() {
        // Missing maps become empty ones, so post always receives two non-null maps even if the
        // setters were never called.
        if (queryParams == null) {
            queryParams = new HashMap<>();
        }

        if (bodyParams == null) {
            bodyParams = new HashMap<>();
        }

        Observable<T> execute = service.post(url, queryParams, bodyParams).compose(parser);

        if (transformer != null) {
            execute = execute.compose(transformer);
        }

        // Composed last, so it works on the result after the parser and after the scheduler
        // transformer.
        if (postTransformer != null) {
            execute = execute.compose(postTransformer);
        }

        return execute;
    }

    /**
     * Builder for class-bound request services
     */
    public static final class ClassBoundRequestBuilder<T> extends
            RestServiceBuilder<T> {
        /**
         * Replaces the inherited converter with StringBodyConverter.create() right after the
         * superclass constructor runs.
         */
        public ClassBoundRequestBuilder(Class<T> service) {
            super(service);
            this.setConverter(StringBodyConverter.create());
        }
    }
}
