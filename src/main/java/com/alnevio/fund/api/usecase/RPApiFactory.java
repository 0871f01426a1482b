/*
 * Turns an RxUseCase into a Retrofit call and returns its Observable with the use case's scheduler
 * and response transformers applied. Each execute method builds a fresh ApiService from the use
 * case's base URL and interceptor, picks the HTTP verb, and passes the use case's path, query map
 * and body. When the device has no network, no request is made. Instead a no-network RXException
 * goes through the same transformers, so subscribers handle it like any other error.
 */
package com.alnevio.fund.api.usecase;

import com.alnevio.fund.MyApp;
import com.alnevio.fund.api.usecase.rxjava.RxUseCase;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.service.RestServiceBuilder;
import com.alnevio.service.converter.StringBodyConverter;

import java.util.Map;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.http.Body;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.QueryMap;
import retrofit.mime.TypedString;

import rx.Observable;

/**
 *  网络请求实例
 *
 */
public final class RPApiFactory {

    //---------------------------------------------------------------------------------
    //------------------------------            ---------------------------------------
    //------------------------------  网络请求    ---------------------------------------
    //------------------------------            ---------------------------------------
    //---------------------------------------------------------------------------------
    /**
     * HTTP GET
     * @param rxUseCase  RxUseCase
     * @param <T>  泛型
     */
    public static <T> Observable<T> executeGet(RxUseCase<String,T> rxUseCase){
        // A new adapter is built for every call, and nothing is cached between requests.
        ApiService apiService = createApiService(rxUseCase);
        Observable<String> observable = apiService.get(rxUseCase.getPath(),rxUseCase.getQuery());
        return applyTransformers(observable,rxUseCase);
    }

    /**
     * HTTP POST
     * @param rxUseCase  RxUseCase
     * @param <T>  泛型
     */
    public static <T> Observable<T> executePost(RxUseCase<String,T> rxUseCase){
        ApiService apiService = createApiService(rxUseCase);
        // getBody is sent as form-encoded fields.
        Observable<String> observable = apiService.post(rxUseCase.getPath(),rxUseCase.getQuery(),rxUseCase.getBody());
        return applyTransformers(observable,rxUseCase);
    }

    /**
     * HTTP POST BODY
     * @param rxUseCase  RxUseCase
     * @param <T>  泛型
     */
    public static <T> Observable<T> executePostBody(RxUseCase<String,T> rxUseCase){
        ApiService apiService = createApiService(rxUseCase);
        // The raw body string is sent unchanged. postBody and put both take it from getPutBody.
        TypedString typedString = new TypedString(rxUseCase.getPutBody());
        Observable<String> observable = apiService.postBody(rxUseCase.getPath(),rxUseCase.getQuery(),typedString);
        return applyTransformers(observable,rxUseCase);
    }

    /**
     * HTTP PUT
     * @param rxUseCase  RxUseCase
     * @param <T>  泛型
     */
    public static <T> Observable<T> executePut(RxUseCase<String,T> rxUseCase){
        ApiService apiService = createApiService(rxUseCase);
        TypedString typedString = new TypedString(rxUseCase.getPutBody());
        Observable<String> observable = apiService.put(rxUseCase.getPath(),rxUseCase.getQuery(),typedString);
        return applyTransformers(observable,rxUseCase);
    }

    private static <T> Observable<T> applyTransformers(Observable<String> observable, RxUseCase<String, T> rxUseCase) {
        Observable.Transformer<String, String> schedulerTransformer = rxUseCase.getSchedulerTransformer();
        Observable.Transformer<String, T> responseTransformer = rxUseCase.getResponseTransformer();
        // Connectivity is checked when the Observable is built, before anything subscribes.
        if (!AppUtils.isNetworkAvailable(MyApp.getInstance())){
            // The stream only emits the error, so the mapper never receives a value. Both
            // transformers still apply, so the error reaches subscribers on the configured
            // schedulers.
            return Observable.error(RXException.buildException(RXException.EXCEPTION_CODE_HTTP_NO_NET))
                    .map(new NullMapper())
                    .compose(schedulerTransformer)
                    .compose(responseTransformer);
        }else {
            return  observable.compose(schedulerTransformer).compose(responseTransformer);
        }
    }

    private static <T> ApiService createApiService(RxUseCase<String,T> rxUseCase){
        StringBodyConverter converter = StringBodyConverter.create();
        String baseUrl = rxUseCase.getBaseUrl();
        RequestInterceptor interceptor = rxUseCase.getDataInterceptor();
        ApiServiceHolder holder = new ApiServiceHolder();
        holder.setConverter(converter);
        holder.setEndpoint(baseUrl);
        holder.setRequestInterceptor(interceptor);
        // FULL logs headers and bodies for every request and response.
        holder.setLogLevel(RestAdapter.LogLevel.FULL);
        return holder.build();
    }


    public interface ApiService {
        /**
         * encode = false leaves the path unescaped, so a path like "a/b" reaches the server with
         * its slash intact.
         */
        @GET("/{url}")
        Observable<String> get(@Path(value = "url" ,encode = false) String url, @QueryMap Map<String,String> queryMap);

        /**
         * Retrofit requires FormUrlEncoded for a FieldMap parameter.
         */
        @FormUrlEncoded
        @POST("/{url}")
        Observable<String> post(@Path(value = "url",encode = false) String url, @QueryMap Map<String,String> queryMap, @FieldMap Map<String,String> fieldMap);

        @POST("/{url}")
        Observable<String> postBody(@Path(value = "url",encode = false) String url, @QueryMap Map<String,String> queryMap, @Body TypedString body);

        @PUT("/{url}")
        Observable<String> put(@Path(value = "url",encode = false) String url, @QueryMap Map<String,String> queryMap, @Body TypedString body);
    }

    /**
     * Binds the builder to the ApiService interface, so build() returns an implementation of it.
     */
    public static final class ApiServiceHolder
            extends RestServiceBuilder<ApiService> {
        public ApiServiceHolder() {
            super(ApiService.class);
        }
    }
}
