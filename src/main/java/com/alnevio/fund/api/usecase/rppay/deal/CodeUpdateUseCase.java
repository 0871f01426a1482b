/*
 * Builds the request that fetches a fresh payment code from the pay host. The constructor sets the
 * /user/paycode path and packs the five location values into one JSON string. It adds that string
 * with the user, token and device parameters to the query list. It then installs LifePayCodeParser
 * so the response body becomes a LifePayCodeInfo.
 */
package com.alnevio.fund.api.usecase.rppay.deal;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.usecase.RPHttpUseCase;
import com.alnevio.fund.data.model.RestFulResponse;
import com.alnevio.fund.data.model.life.LifePayCodeInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 刷新付款码
 *
 */
public class CodeUpdateUseCase extends RPHttpUseCase<RestFulResponse<LifePayCodeInfo>> {

	/**
	 * 刷新付款码
	 * @param userId
	 * @param token
	 * @param longitude:经度
	 * @param latitude:纬度
	 * @param province:省份
	 * @param city:城市
	 * @param addr:地址
	 * @param device_key:设备号
	 */
	public CodeUpdateUseCase(String userId, String token, String longitude, String latitude, String province, String city,
			String addr, String device_key) {
		super(null);
		super.setBaseUrl(ApiUrls.payHost);
		super.setPath("/user/paycode");
		
		// The location travels as a single JSON-encoded query parameter named locationInfo, not as
		// five separate ones. A HashMap keeps no insertion order, so the key order inside that
		// string is not fixed and should not be relied on.
		Map<String, Object> locationInfo = new HashMap<>();
		locationInfo.put("longitude", longitude);
		locationInfo.put("latitude", latitude);
		locationInfo.put("province", province);
		locationInfo.put("city", city);
		locationInfo.put("addr", addr);
		
		JSONObject locationObject = new JSONObject(locationInfo);
		
		List<NameValuePair> reqParams = new ArrayList<NameValuePair>();
		reqParams.add(new BasicNameValuePair("userId", userId));
		reqParams.add(new BasicNameValuePair("token", token));
		reqParams.add(new BasicNameValuePair("locationInfo", locationObject.toString()));
		// The device_key argument goes out under the parameter name deviceToken.
		reqParams.add(new BasicNameValuePair("deviceToken", device_key));
		reqParams.add(new BasicNameValuePair("v", "1"));
		super.setQueryList(reqParams);
		
		super.setResponseTransformer(new LifePayCodeParser(this));
	}
}
