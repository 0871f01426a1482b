/*
 * Paged data source that queries nearby merchants and delivers each page to a presenter callback.
 * The constructor fixes the credentials, filters and response parser; setLocationInfo and
 * setViewPresenter must be called before loadData, which rebuilds the whole query list from the
 * current fields on every call and subscribes the presenter. Location is serialized as a JSON
 * string inside a single query parameter.
 */
package com.alnevio.fund.api.usecase.rppay;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.usecase.PagedDataSource;
import com.alnevio.fund.api.usecase.RPHttpUseCase;
import com.alnevio.fund.api.usecase.rxjava.callback.Callback;
import com.alnevio.fund.data.model.RestFulResponse;
import com.alnevio.fund.data.model.location.LocationInfo;
import com.alnevio.fund.data.model.rppay.RpNearMerchantInfo;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import rx.Subscription;

public class RPPayDiscoverUseCase extends RPHttpUseCase<RestFulResponse<RpNearMerchantInfo>> implements PagedDataSource<RestFulResponse<RpNearMerchantInfo>> {
    
    private String token;
    private String userId;
    /**
     * Sent only when merchantsClassId is negative; otherwise the class filter is used instead.
     */
    private long preferMerchantsId;
    private int merchantsClassId;
    private int distance;
    private LocationInfo locationInfo;
    /**
     * Starts at -1 and is returned as is by getTotalRecords; nothing in this class changes it.
     */
    int totalRecords = -1;
    /**
     * Receives the results of each loadData call; whichever presenter was set last is used.
     */
    private Callback<RestFulResponse<RpNearMerchantInfo>> viewPresenter;
    
    public RPPayDiscoverUseCase(String userId, String token, int merchantsClassId, long preferMerchantsId, int distance) {
        super(null);
        super.setBaseUrl(ApiUrls.payHost);
        super.setPath("/usermerchants/v3.0/nearbyMerchants");
        this.userId = userId;
        this.token = token;
        this.merchantsClassId = merchantsClassId;
        this.preferMerchantsId = preferMerchantsId;
        this.distance = distance;
        // The parser gets this instance and a type token bound to it, so parsing can refer back to
        // this use case.
        super.setResponseTransformer(new NearMerchantResponseParser(this, new NearMerchantTypeToken(this)));
    }
    
    public void setLocationInfo(LocationInfo locationInfo) {
        // Read at each loadData call, so a new location applies to the next page request.
        this.locationInfo = locationInfo;
    }
    
    @Override
    public void setViewPresenter(Callback<RestFulResponse<RpNearMerchantInfo>> presenter) {
        this.viewPresenter = presenter;
    }
    
    /**
     * Each call builds a fresh query list, replacing the previous one, so parameters from an
     * earlier page never carry over.
     */
    @Override
    public Subscription loadData(int pageIndex, int pageSize) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("userId", this.userId));
        params.add(new BasicNameValuePair("token", this.token));
        
        Map<String, String> locationMapObj = new HashMap<>();
        // With no location set, all five keys are still sent, each as an empty string.
        locationMapObj.put("longitude", locationInfo != null ? locationInfo.getLongitude() : "");
        locationMapObj.put("latitude", locationInfo != null ? locationInfo.getLatitude() : "");
        locationMapObj.put("province", locationInfo != null ? locationInfo.getProvince() : "");
        locationMapObj.put("city", locationInfo != null ? locationInfo.getCity() : "");
        locationMapObj.put("addr", locationInfo != null ? locationInfo.getAddr() : "");
        //返回结果是json字符串,附加到请求参数中
        JSONObject locationInfoObj = new JSONObject(locationMapObj);
        params.add(new BasicNameValuePair("locationInfo", NBSJSONObjectInstrumentation.toString(locationInfoObj)));
        
        params.add(new BasicNameValuePair("pageIndex", String.valueOf(pageIndex)));
        params.add(new BasicNameValuePair("pageSize", String.valueOf(pageSize)));
        
        // merchantsClassId 0 or above sends the class filter; a negative value such as -1 sends
        // preferMerchantsId instead, never both.
        if (merchantsClassId >= 0) {
            params.add(new BasicNameValuePair("merchantsClassId", String.valueOf(merchantsClassId)));
        } else {
            params.add(new BasicNameValuePair("preferMerchantsId", String.valueOf(preferMerchantsId)));
        }
        
        params.add(new BasicNameValuePair("distance", String.valueOf(distance)));
        super.setQueryList(params);
        // Subscribes using the query list just set, returning the Subscription so callers can
        // cancel the request.
        return super.subscribe(viewPresenter);
    }
    
    @Override
    public int getTotalRecords() {
        // Returns -1 until some other code updates the field.
        return this.totalRecords;
    }
}
