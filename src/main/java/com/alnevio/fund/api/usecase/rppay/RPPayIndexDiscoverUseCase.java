/*
 * Configures a request for the discover info list, sending the credentials and the current
 * location as a JSON string in one query parameter. All parameters are fixed at construction, and
 * a RestListTransformer with a discover type token parses the reply into a list.
 */
package com.alnevio.fund.api.usecase.rppay;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.usecase.RPHttpUseCase;
import com.alnevio.fund.api.usecase.rxjava.transformer.RestListTransformer;
import com.alnevio.fund.data.model.RestFulResponse;
import com.alnevio.fund.data.model.location.LocationInfo;
import com.alnevio.fund.data.model.rppay.RpDiscoverInfo;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class RPPayIndexDiscoverUseCase extends RPHttpUseCase<RestFulResponse<List<RpDiscoverInfo>>> {
    
    /**
     * A null locationInfo is allowed and results in empty location values.
     */
    public RPPayIndexDiscoverUseCase(String userId, String token, LocationInfo locationInfo) {
        super(null);
        super.setBaseUrl(ApiUrls.payHost);
        super.setPath("/user/v3.0/rpfindex/list/discoverinfos");
        
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("userId", userId));
        params.add(new BasicNameValuePair("token", token));
        
        // Defaults to empty strings so every location key is present even with no location.
        String longitude = "";
        String latitude = "";
        String province = "";
        String city = "";
        String addr = "";
        // Values from locationInfo are copied as returned, so a null getter result becomes a null
        // map value.
        if (null != locationInfo) {
            longitude = locationInfo.getLongitude();
            latitude = locationInfo.getLatitude();
            province = locationInfo.getProvince();
            city = locationInfo.getCity();
            addr = locationInfo.getAddr();
        }
    
        Map<String, String> locationMapObj = new HashMap<>();
        locationMapObj.put("longitude", longitude);
        locationMapObj.put("latitude", latitude);
        locationMapObj.put("province", province);
        locationMapObj.put("city", city);
        locationMapObj.put("addr", addr);
        //返回结果是json字符串,附加到请求参数中
        JSONObject locationInfoObj = new JSONObject(locationMapObj);
        // The five location values are sent together as one serialized JSON object, not as
        // separate parameters.
        params.add(new BasicNameValuePair("locationInfo", NBSJSONObjectInstrumentation.toString(locationInfoObj)));
    
        super.setQueryList(params);
        // The type token tells the list transformer which element type to build for each list
        // item.
        super.setResponseTransformer(new RestListTransformer<>(new DiscoverInfoTypeToken(this)));
    }
}
