/*
 * Holds the request description shared by HTTP use cases: base URL, path, query and body maps, a
 * raw PUT body string and an optional request interceptor. It also holds the scheduler and
 * response transformers applied to results. Subclasses implement buildObservable, and subscribe
 * builds that observable and passes it, with a subscriber, to the two-argument subscribe. The base
 * and path are recombined through an Android Uri, so getBaseUrl and getPath return a
 * scheme-and-authority split rather than the values that were set.
 */
package com.alnevio.fund.api.usecase.rxjava;

import android.net.Uri;

import com.alnevio.fund.api.usecase.interceptor.BaseHeaderInterceptor;
import com.alnevio.fund.api.usecase.rxjava.callback.Callback;
import com.alnevio.fund.api.usecase.rxjava.subscriber.ApiSubscriber;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.service.scheduler.RxSchedulers;
import com.alnevio.service.subscription.SubscriptionHolder;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import retrofit.RequestInterceptor;

/*******************************************************************************
 * RxJava封装的UseCase
 ******************************************************************************/

public abstract class RxUseCase<D, T> extends SubscriptionHolder<T> implements Serializable {
    /****************************************************
     * 请求和响应数据
     ****************************************************/
    private RequestInterceptor dataInterceptor;

    /**
     * Stays empty until setBaseUrl is called; getUri parses it together with path.
     */
    private String baseUrl = "";

    private String path = "";

    private Map<String, String> query = new HashMap<String, String>();

    private Map<String, String> body = new HashMap<String, String>();

    private String putBodyString = "";
    /****************************************************
     * 基本参数
     ****************************************************/

    /**
     * 调度者
     */
    private rx.Observable.Transformer<D, D> schedulerTransformer = new RxSchedulers<D>().ioToMainThread();

    /**
     * 响应转换
     */
    private rx.Observable.Transformer<D, T> responseTransformer = new EmptyResultTransformer(this);

    private Class<T> clazz;

    /****************************************************
     * 构造函数
     ****************************************************/

    public RxUseCase(Class<T> cls) {
        clazz = cls;
    }

    /****************************************************
     * get/set方法
     ****************************************************/

    public Class<T> getResponseClass() {
        return clazz;
    }

    public RequestInterceptor getDataInterceptor() {
        return dataInterceptor;
    }

    public void setDataInterceptor(RequestInterceptor iReq) {
        dataInterceptor = iReq;
    }

    public rx.Observable.Transformer<D, D> getSchedulerTransformer() {
        return schedulerTransformer;
    }

    public void setSchedulerTransformer(rx.Observable.Transformer<D, D> timeoutTransformer) {
        this.schedulerTransformer = timeoutTransformer;
    }

    public rx.Observable.Transformer<D, T> getResponseTransformer() {
        return responseTransformer;
    }

    public void setResponseTransformer(rx.Observable.Transformer<D, T> transformer) {
        // A null transformer is ignored, so the previous one stays in place; the default is
        // EmptyResultTransformer.
        if (null != transformer) {
            this.responseTransformer = transformer;
        }
    }

    private Uri getUri() {
        // The path is appended with File.separator, so a base ending in a slash produces a double
        // slash before the path.
        String baseUrlTemp = baseUrl;
        if (!StringUtils.isEmpty(path)) {
            baseUrlTemp = baseUrlTemp + File.separator + path;
        }
        return Uri.parse(baseUrlTemp);
    }

    public String getBaseUrl() {
        // Keeps only the scheme and authority, so any path segment inside the value given to
        // setBaseUrl moves over to getPath.
        String baseUrl = getUri().getScheme() + "://" + getUri().getAuthority();
        return baseUrl;
    }

    public void setBaseUrl(String url) {
        if (null != url) {
            baseUrl = url;
        }
    }

    public String getPath() {
        String path = getUri().toString().substring(getBaseUrl().length());
        if (!StringUtils.isEmpty(path) && path.startsWith("/")) {
            path = path.substring(1);
        }

        return path;
    }

    public void setPath(String newPath) {
        if (null != newPath) {
            String p = newPath;
            // Removes one leading slash so that getUri's join adds exactly one separator; a null
            // argument leaves the old path in place.
            if (!StringUtils.isEmpty(p) && p.startsWith("/")) {
                p = p.substring(1);
            }
            path = p;
        }
    }

    public Map<String, String> getBody() {
        return body;
    }

    public String getPutBody() {
        return putBodyString;
    }

    public void setBody(Map<String, String> map) {
        // Stores the caller's map itself, so later changes the caller makes to it are seen here.
        body = map;
    }

    public void setBodyEntity(String str) {
        putBodyString = str;
    }

    public Map<String, String> getQuery() {
        // When the interceptor is a BaseHeaderInterceptor, every key this use case also sets is
        // removed from the interceptor's query parameters, so the use case's value wins. The
        // interceptor is modified on every call.
        if (null != query && !query.isEmpty() && (dataInterceptor instanceof BaseHeaderInterceptor)) {
            Map<String, String> queryMap = ((BaseHeaderInterceptor) dataInterceptor).getQueryParams();
            Set<String> queryKey = query.keySet();
            for (String key : queryKey) {
                if (queryMap.containsKey(key)) {
                    queryMap.remove(key);
                }
            }
            ((BaseHeaderInterceptor) dataInterceptor).setQueryParams(queryMap);
        }
        return query;
    }

    public void setQuery(Map<String, String> map) {
        query = map;
    }

    /*****************************************
     * 请求订阅处理
     *****************************************/

    abstract public rx.Observable<T> buildObservable();

    public rx.Subscription subscribe(rx.Subscriber<T> ob) {
        return subscribe(buildObservable(), ob);
    }

    public rx.Subscription subscribe(Callback<T> cb) {
        // Gives ApiSubscriber the raw baseUrl field, not the trimmed form that getBaseUrl returns.
        return subscribe(new ApiSubscriber<T>(baseUrl, cb));
    }

}
