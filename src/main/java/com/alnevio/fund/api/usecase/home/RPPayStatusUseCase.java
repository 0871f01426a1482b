/*
 * Requests the user's payment switch state from the pay host. userId and token go in as query
 * parameters, and the location is added as one JSON string when it is supplied. The RESTful
 * response is parsed into RppaySwitchInfo through RestTransformer and a Gson type token.
 */
package com.alnevio.fund.api.usecase.home;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.usecase.RPHttpUseCase;
import com.alnevio.fund.api.usecase.rxjava.transformer.RestTransformer;
import com.alnevio.fund.data.model.RestFulResponse;
import com.alnevio.fund.data.model.location.LocationInfo;
import com.alnevio.fund.data.model.rppay.RppaySwitchInfo;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 获取用户的支付开关状态
 */
public class RPPayStatusUseCase extends RPHttpUseCase<RestFulResponse<RppaySwitchInfo>> {

    public RPPayStatusUseCase(String userId, String token, LocationInfo location) {
        super(null);

        String baseUrl = ApiUrls.payHost;
        String path = "/user/v2.0/userrpfswitch";
        super.setBaseUrl(baseUrl);
        super.setPath(path);

        List<NameValuePair> queryList = new ArrayList<>();
        queryList.add(new BasicNameValuePair("userId", userId));
        queryList.add(new BasicNameValuePair("token", token));
        // With a null location the locationInfo parameter is left out entirely rather than sent
        // empty.
        if (null != location) {
            Map<String, Object> map = new HashMap<>();
            map.put("longitude", location.getLongitude());
            map.put("latitude", location.getLatitude());
            map.put("province", location.getProvince());
            map.put("city", location.getCity());
            map.put("addr", location.getAddr());

            // The five location fields (longitude, latitude, province, city, addr) are packed into
            // one JSON object so they travel as a single query value.
            JSONObject json = new JSONObject(map);
            queryList.add(new BasicNameValuePair("locationInfo", NBSJSONObjectInstrumentation.toString(json)));
        }
        setQueryList(queryList);
        // The type token captures RppaySwitchInfo, which tells RestTransformer what type the
        // response data should be deserialized into.
        setResponseTransformer(new RestTransformer<>(new RppaySwitchInfoTypeToken(this)));
    }

}
