/*
 * Declares the Retrofit endpoints that return the raw response body as an Observable of String:
 * one GET and one form-encoded POST.
 */
package com.alnevio.service.observablet;

import java.util.Map;

import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.QueryMap;

import rx.Observable;

/**
 * Service接口，定义GET和POST方法，并定义path、queryMap等参数
 *
 */
public interface StringService {

    /**
     * With encode = false, url is inserted into the path unescaped, so it may contain slashes; the
     * entries of the query map become query-string parameters.
     */
    @GET("/{url}")
    Observable<String> get(@Path(value = "url", encode = false) String url,
                            @QueryMap Map<String, String> queryParams);

    /**
     * Entries of the body map are sent as form fields, while the query map still goes on the URL.
     */
    @FormUrlEncoded
    @POST("/{url}")
    Observable<String> post(@Path(value = "url", encode = false) String url,
                           @QueryMap Map<String, String> queryParams,
                           @FieldMap Map<String, String> bodyParams);

}
