/*
 * Submits a scanned payment code and an order amount to /order/usersubmit on the pay host as a
 * PUT. The location values are packed into one JSON string, and the device key is taken from the
 * current UserSession. All parameters go through setEntityList rather than the query list the
 * other use cases here use. RPPayCodeSubmitHeaders sets the JSON content type, and the reply is
 * typed through RPPaySubmitType.
 */
package com.alnevio.fund.api.usecase.rppay.deal;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.usecase.RPHttpUseCase;
import com.alnevio.fund.api.usecase.rxjava.transformer.RestTransformer;
import com.alnevio.fund.data.model.RestFulResponse;
import com.alnevio.fund.data.model.life.RpPaySubmitInfo;
import com.alnevio.fund.global.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 提交支付码信息
 *
 */
public class RPPayCodeSubmitUseCase extends RPHttpUseCase<RestFulResponse<RpPaySubmitInfo>> {

	/**
	 * 提交支付码信息
	 * @param userId
	 * @param token
	 * @param acceptPaymentCode:支付码
	 * @param longitude:经度
	 * @param latitude:纬度
	 * @param province:省份
	 * @param city:城市
	 * @param addr:地址
	 * @param orderAmount:订单金额
	 */
	public RPPayCodeSubmitUseCase(String userId, String token, String acceptPaymentCode,
			String longitude, String latitude, String province, String city, String addr, String orderAmount) {
		super(null);
		
		super.setBaseUrl(ApiUrls.payHost);
		super.setPath("/order/usersubmit");
		super.setMethodPut(true);
		
		// These are the same five location keys as in the payment code refresh, sent as one
		// JSON-encoded parameter.
		Map<String, Object> locationInfo = new HashMap<>();
		locationInfo.put("longitude", longitude);
		locationInfo.put("latitude", latitude);
		locationInfo.put("province", province);
		locationInfo.put("city", city);
		locationInfo.put("addr", addr);
		
		JSONObject locationObject = new JSONObject(locationInfo);
		
		UserSession session = UserSession.getInstance();
		
		List<NameValuePair> reqParams = new ArrayList<NameValuePair>();
		reqParams.add(new BasicNameValuePair("userId", userId));
		reqParams.add(new BasicNameValuePair("token", token));
        reqParams.add(new BasicNameValuePair("acceptPaymentCode", acceptPaymentCode));
        reqParams.add(new BasicNameValuePair("locationInfo", locationObject.toString()));
        reqParams.add(new BasicNameValuePair("orderAmount", orderAmount));
        reqParams.add(new BasicNameValuePair("v", "1"));
        
        // Unlike the other values, device_key is not a constructor argument. It is read from the
        // session's mobile number when the use case is built, not later.
        reqParams.add(new BasicNameValuePair("device_key", session.getMobile()));
		super.setEntityList(reqParams);
		super.setDataInterceptor(new RPPayCodeSubmitHeaders(this));
		super.setResponseTransformer(new RestTransformer<>(new RPPaySubmitType(this)));
	}
}
