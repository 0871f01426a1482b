/*
 * Configures the pay index request, sending credentials, the device width, an rpfVersion taken
 * from the user session and the location serialized as a JSON string. Everything is fixed in the
 * constructor, and IndexHomeResponseParser reads the reply.
 */
package com.alnevio.fund.api.usecase.rppay;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.usecase.RPHttpUseCase;
import com.alnevio.fund.data.model.RestFulResponse;
import com.alnevio.fund.data.model.location.LocationInfo;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class RPPayIndexUseCase extends RPHttpUseCase<RestFulResponse<Object>> {
    
    /**
     * locationInfo may be null, which sends empty location values.
     */
    public RPPayIndexUseCase(String userId, String token, String devicewidth, LocationInfo locationInfo) {
        super(null);
        super.setBaseUrl(ApiUrls.payHost);
        super.setPath("/user/v3.0/rpfindex");
        List<NameValuePair> queryList = new ArrayList<>();
        queryList.add(new BasicNameValuePair("userId", userId));
        queryList.add(new BasicNameValuePair("token", token));
        queryList.add(new BasicNameValuePair("devicewidth", devicewidth));
        
        // The session value is read at construction time, and nullToEmpty turns a missing value
        // into an empty string.
        String rpfVersion = StringUtils.nullToEmpty(UserSession.getInstance().getRealName());
        // Every lowercase v is removed, not only a leading one; a session value of v3.1 is sent as
        // 3.1.
        rpfVersion = (rpfVersion != null ? rpfVersion.replace("v", "") : rpfVersion);
        queryList.add(new BasicNameValuePair("rpfVersion", rpfVersion));
        
        // Empty-string defaults keep all five location keys present when no location is given.
        String longitude = "";
        String latitude = "";
        String province = "";
        String city = "";
        String addr = "";
        // Values are copied as the getters return them, so a null getter result becomes a null map
        // value.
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
        // The five location fields travel as one serialized JSON object in the locationInfo
        // parameter.
        queryList.add(new BasicNameValuePair("locationInfo", NBSJSONObjectInstrumentation.toString(locationInfoObj)));
        
        super.setQueryList(queryList);
        // The parser gets this instance so it can refer back to the request that produced the
        // reply.
        super.setResponseTransformer(new IndexHomeResponseParser(this));
    }
}
