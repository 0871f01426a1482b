/*
 * Sends a scanned acceptance code, with the user id and token, as query parameters to
 * /user/merchantsbycode on the pay host. It installs RPPayCodeScanParser to build a
 * LifeMerchantsInfo from the reply.
 */
package com.alnevio.fund.api.usecase.rppay.deal;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.usecase.RPHttpUseCase;
import com.alnevio.fund.data.model.RestFulResponse;
import com.alnevio.fund.data.model.life.LifeMerchantsInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 扫描二维码识别
 *
 */
public class RPPayCodeScanUseCase extends RPHttpUseCase<RestFulResponse<LifeMerchantsInfo>> {

	public RPPayCodeScanUseCase(String userId, String token, String acceptPaymentCode) {
		super(null);
		
		super.setBaseUrl(ApiUrls.payHost);
		super.setPath("/user/merchantsbycode");
		
		List<NameValuePair> reqParams = new ArrayList<NameValuePair>();
		reqParams.add(new BasicNameValuePair("userId", userId));
		reqParams.add(new BasicNameValuePair("token", token));
		// The code is passed on exactly as given; this class does no checking of its format.
		reqParams.add(new BasicNameValuePair("acceptPaymentCode", acceptPaymentCode));
		super.setQueryList(reqParams);
		super.setResponseTransformer(new RPPayCodeScanParser(this));
	}
}
