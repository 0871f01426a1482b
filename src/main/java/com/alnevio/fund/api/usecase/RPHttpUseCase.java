/*
 * Describes a single RP request. The caller picks the method and sets the parameter lists, and
 * buildObservable turns those lists into the parent's query, form body or JSON entity, then sends
 * the request through the matching RPApiFactory call. The constructor sets IO-to-main-thread
 * scheduling and a base header interceptor. Only one method is active at a time.
 */
package com.alnevio.fund.api.usecase;

import com.alnevio.fund.api.usecase.interceptor.BaseHeaderInterceptor;
import com.alnevio.fund.api.usecase.rxjava.RxUseCase;
import com.alnevio.service.scheduler.RxSchedulers;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

import rx.Observable;

/**
 * RP 请求用户用例 use case
 *
 * 支持 post body json类型
 *
 */
public class RPHttpUseCase<T> extends RxUseCase<String, T> {
    public static final int REQUEST_METHOD_GET = 0;
    public static final int REQUEST_METHOD_POST = 1;
    public static final int REQUEST_METHOD_PUT = 2;
    public static final int REQUEST_METHOD_POST_BODY = 3;

    private List<NameValuePair> queryList;
    private List<NameValuePair> bodyList;
    /**
     * Each setMethod call overwrites the others, and any call with false resets to GET. For
     * example, setMethodPost(true) followed by setMethodPut(false) gives GET.
     */
    private int requestType = REQUEST_METHOD_GET;
    private List<NameValuePair> entityList;

    public RPHttpUseCase(Class<T> responseType) {
        super(responseType);
        setSchedulerTransformer(new RxSchedulers<String>().ioToMainThread());
        setDataInterceptor(new BaseHeaderInterceptor());
    }

    public void setMethodPost(boolean enabled){
        if (enabled){
            requestType = REQUEST_METHOD_POST;
        }else {
            requestType = REQUEST_METHOD_GET;
        }
    }


    public void setMethodPostBody(boolean enabled){
        if (enabled){
            requestType = REQUEST_METHOD_POST_BODY;
        }else {
            requestType = REQUEST_METHOD_GET;
        }
    }

    public void setMethodPut(boolean enabled){
        if (enabled){
            requestType = REQUEST_METHOD_PUT;
        }else {
            requestType = REQUEST_METHOD_GET;
        }
    }

    public void setBodyList(List<NameValuePair> bodyList) {
        this.bodyList = bodyList;
    }

    public void setQueryList(List<NameValuePair> queryList) {
        this.queryList = queryList;
    }

    /**
     * 设置实体参数，根据map生成json串
     * @param entityList 参数列表
     */
    public void setEntityList(List<NameValuePair> entityList){
        this.entityList = entityList;
    }

    /**
     * If names repeat, the last value wins: pairs (a,1),(a,2) give {a=2}. A null list gives an
     * empty map.
     */
    private Map<String,String> list2Map(List<NameValuePair> list){
        Map<String, String> map = new HashMap<>();
        if (list!=null){
            for (NameValuePair pair : list) {
                map.put(pair.getName(),pair.getValue());
            }
        }
        return map;
    }

    /**
     * Null or empty lists leave the parent's existing query, body and entity untouched.
     */
    public void setRequestParams(){
        if (queryList!=null && !queryList.isEmpty()){
            super.setQuery(list2Map(queryList));
        }
        if (bodyList!=null && !bodyList.isEmpty()){
            super.setBody(list2Map(bodyList));
        }

        //设置实体参数
        if (entityList!=null && !entityList.isEmpty()){
            Map<String,String> map = new HashMap<>();
            for (NameValuePair pair:entityList){
                map.put(pair.getName(),pair.getValue());
            }
            // Every value becomes a JSON string, and the key order follows the HashMap, not the
            // list.
            JSONObject jsonObject = new JSONObject(map);
            super.setBodyEntity(NBSJSONObjectInstrumentation.toString(jsonObject));
        }
    }

    @Override
    public Observable<T> buildObservable() {
        // Parameters are applied on every build, so list changes made before the next build take
        // effect.
        setRequestParams();
        Observable<T> observable;
        switch (requestType){
            case REQUEST_METHOD_POST:
                observable = RPApiFactory.executePost(this);
                break;
            case REQUEST_METHOD_POST_BODY:
                observable = RPApiFactory.executePostBody(this);
                break;
            case REQUEST_METHOD_PUT:
                observable = RPApiFactory.executePut(this);
                break;
            // Any requestType other than the three listed falls back to GET.
            default:
                observable = RPApiFactory.executeGet(this);
                break;
        }
        return observable;
    }
}
