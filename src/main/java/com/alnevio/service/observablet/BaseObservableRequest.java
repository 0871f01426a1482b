/*
 * Base for requests that keep their own query and form-body parameter maps and a response parser,
 * on top of the subscription handling of SubscribableRequest. Both constructors start with two
 * empty maps, and the getters hand out those same maps, so entries the caller puts into them go
 * out with the request. Subclasses still have to supply the type token and the primary, secondary
 * and tertiary sources.
 */
package com.alnevio.service.observablet;

import com.alnevio.service.parser.BaseResponseParser;
import com.alnevio.service.subscriber.Subscribable;
import com.alnevio.service.subscription.SubscribableRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 持有请求参数与Parser的Request基类
 *
 */
public abstract class BaseObservableRequest<T> extends SubscribableRequest<T> implements TypeAdapterProvider<T> {

    private BaseResponseParser<T> parser;

    private Map<String, String> queryParams;
    private Map<String, String> bodyParams;

    public BaseObservableRequest() {
        this.queryParams = new HashMap<>();
        this.bodyParams = new HashMap<>();
    }

    public BaseObservableRequest(Subscribable subscribable) {
        super(subscribable);
        this.queryParams = new HashMap<>();
        this.bodyParams = new HashMap<>();
    }

    /**
     * Returns the stored map itself, not a copy, so a put made by the caller changes what the
     * request sends.
     */
    public final Map<String, String> getQueryParams() {
        if (queryParams == null) {
            return new HashMap<>();
        }
        return queryParams;
    }

    public final Map<String, String> getBodyParams() {
        if (bodyParams == null) {
            return new HashMap<>();
        }
        return bodyParams;
    }

    public BaseResponseParser<T> getParser() {
        return parser;
    }

    /**
     * A key that is already present has its value replaced, so each key is sent once with its last
     * value.
     */
    public final void addBodyParam(String key, String value) {
        if (bodyParams == null) {
            bodyParams = new HashMap<>();
        }
        bodyParams.put(key, value);
    }
}
