/*
 * Requests the experience red packet from the pay host. It sends userId, token and a JSON-encoded
 * location as query parameters. The response is decoded as RestFulResponse<RpfTestRpInfo> through
 * TestRpTypeToken. buildObservable holds the request back for a number of seconds given at
 * construction.
 */
package com.alnevio.fund.api.usecase.rppay;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.usecase.RPHttpUseCase;
import com.alnevio.fund.api.usecase.rxjava.transformer.RestTransformer;
import com.alnevio.fund.data.model.RestFulResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.location.LocationInfo;
import com.alnevio.fund.data.model.rppay.RpfTestRpInfo;
import com.alnevio.fund.global.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import rx.Observable;

/**
 * 体验红包
 */
public class RpfTestRpUseCase extends RPHttpUseCase<RestFulResponse<RpfTestRpInfo>> {

    /**
     * Wait before the request, in seconds, applied only in buildObservable.
     */
    private int delay;

    public RpfTestRpUseCase(LocationInfo locationInfo, int delay) {
        super(null);
        setBaseUrl(ApiUrls.payHost);
        setPath("/user/v4.0/usertestrp");
        
        this.delay = delay;

        // The session is read once, here. Later login changes do not reach this instance's
        // parameters.
        String userId = "", token = "";
        // With no session user, both parameters are still sent with their initial values.
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        if (userInfo != null) {
            userId = userInfo.getUserId();
            token = userInfo.getToken();
        }
        List<NameValuePair> queryList = new ArrayList<>();
        queryList.add(new BasicNameValuePair("userId", userId));
        queryList.add(new BasicNameValuePair("token", token));

        Map<String, Object> map = new HashMap<>();
        // A null locationInfo still produces all five keys, so the locationInfo parameter always
        // carries the same field names.
        map.put("longitude", locationInfo != null ? locationInfo.getLongitude() : "");
        map.put("latitude", locationInfo != null ? locationInfo.getLatitude() : "");
        map.put("province", locationInfo != null ? locationInfo.getProvince() : "");
        map.put("city", locationInfo != null ? locationInfo.getCity() : "");
        map.put("addr", locationInfo != null ? locationInfo.getAddr() : "");
        JSONObject locationJson = new JSONObject(map);
        // The whole location goes out as one JSON string inside a single query parameter.
        queryList.add(new BasicNameValuePair("locationInfo", locationJson.toString()));
        setQueryList(queryList);
        setResponseTransformer(new RestTransformer<>(new TestRpTypeToken(this)));
    }


    @Override
    public Observable<RestFulResponse<RpfTestRpInfo>> buildObservable() {
        // The timer emits once after delay seconds, and only then is the inherited request
        // subscribed. Each subscription restarts the wait. In RxJava 1, timer runs on the
        // computation scheduler by default, so the request starts from that thread unless a
        // scheduler is applied downstream.
        return Observable.timer(delay, TimeUnit.SECONDS).flatMap(aVoid -> RpfTestRpUseCase.super.buildObservable());
    }
}
