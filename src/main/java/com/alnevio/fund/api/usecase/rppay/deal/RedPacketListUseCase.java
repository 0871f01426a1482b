/*
 * Requests the red packet list for an order after payment. The user id goes in both the path and
 * the query, alongside the token and order id. Replies are typed as OrderPacketInfo.
 */
package com.alnevio.fund.api.usecase.rppay.deal;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.usecase.RPHttpUseCase;
import com.alnevio.fund.api.usecase.rxjava.transformer.RestTransformer;
import com.alnevio.fund.data.model.RestFulResponse;
import com.alnevio.fund.data.model.rppay.redpacket.OrderPacketInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 订单支付后的红包列表
 *
 */
public class RedPacketListUseCase extends RPHttpUseCase<RestFulResponse<OrderPacketInfo>> {

	public RedPacketListUseCase(String userId, String token, long orderId) {
		super(null);
		super.setBaseUrl(ApiUrls.payHost);
		// For user id 42 the path becomes /redPacket/v4/42/payedget. A null userId makes replace
		// throw NullPointerException.
		super.setPath("/redPacket/v4/{userId}/payedget".replace("{userId}", userId));
		List<NameValuePair> reqParams = new ArrayList<>();
		reqParams.add(new BasicNameValuePair("userId", userId));
		reqParams.add(new BasicNameValuePair("token", token));
		reqParams.add(new BasicNameValuePair("orderId", String.valueOf(orderId)));

		super.setQueryList(reqParams);
		super.setResponseTransformer(new RestTransformer<>(new RedPacketListType(this)));
	}
}
