/*
 * Polls the pay host for the state of one payment code, with the code id in the path and the user
 * and token in the query. Replies are typed as RpPaySubmitInfo, and the two overrides decide when
 * polling ends and how long to wait between requests.
 */
package com.alnevio.fund.api.usecase.rppay.deal;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.usecase.rxjava.RpPollUseCase;
import com.alnevio.fund.api.usecase.rxjava.transformer.RestTransformer;
import com.alnevio.fund.data.model.RestFulResponse;
import com.alnevio.fund.data.model.life.RpPaySubmitInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 付款码查询订单id状态轮询
 *
 */
public class PayCodeStatePollUseCase extends RpPollUseCase<RestFulResponse<RpPaySubmitInfo>>{

	public PayCodeStatePollUseCase(String userId, String token, String paycodeId) {
		super(null);
		super.setBaseUrl(ApiUrls.payHost);
		// The id is joined with File.separator, which is '/' on Unix-like systems, so id 88 gives
		// /order/paycode/status/88.
		super.setPath("/order/paycode/status"+File.separator+paycodeId);

		List<NameValuePair> reqParams = new ArrayList<NameValuePair>();
		reqParams.add(new BasicNameValuePair("userId", userId));
		reqParams.add(new BasicNameValuePair("token", token));
		super.setQueryList(reqParams);
		super.setResponseTransformer(new RestTransformer<>(new PayCodeStatusType(this)));
	}

	/**
	 * 判断是否需要轮询
	 * 当返回的订单id>0或者刷新付款码为true时停止轮询
	 * @param result
	 * @return
	 */
	@Override
	public boolean pollFinish(RestFulResponse<RpPaySubmitInfo> result) {
		if(result == null) {
			return false;
		}
		RpPaySubmitInfo paySubmitInfo = result.getData();
		// True only when the inherited flagStop is unset, data is present, and either the order id
		// is above 0 or a code refresh is requested. For example, orderId 0 with no refresh gives
		// false.
		return !flagStop 
				&& paySubmitInfo != null
				&& (paySubmitInfo.getOrderId() > 0 || paySubmitInfo.isNeedRefreshPayCode());
	}

	/**
	 * 下一次轮询时间
	 * @param result
	 * @return
	 */
	@Override
	public long getPollIntervalMills(RestFulResponse<RpPaySubmitInfo> result) {
		if(result == null) {
			return 0;
		}
		RpPaySubmitInfo paySubmitInfo = result.getData();
		if(paySubmitInfo == null) {
			return 0;
		} else {
			// The value is scaled by 1000 to milliseconds, so 3 becomes 3000. A missing response
			// or missing data yields 0.
			return paySubmitInfo.getNextPollInterval() * 1000;
		}
	}
}
