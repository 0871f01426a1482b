/*
 * Builds and sends a time-deposit purchase. Callers set the auto id, amount and product id, then
 * obtainPrimary assembles a signed body and passes the service observable through applyOperators
 * inherited from JsonRequest. getTypeToken supplies the response type used for parsing.
 */
package com.alnevio.rpapi.timedeposit;

import com.alnevio.common.Md5Util;
import com.alnevio.rpapi.request.JsonRequest;
import com.alnevio.rpapi.params.CommonParams;
import com.alnevio.rpapi.model.restful.timedeposit.TimeDepositBuyNowBody;
import com.alnevio.rpapi.model.restful.timedeposit.TimeDepositBuyNowResponse;
import com.alnevio.rpapi.services.ServiceProvider;
import com.alnevio.service.subscriber.Subscribable;
import com.google.gson.reflect.TypeToken;

import rx.Observable;

public final class TimeDepositBuyNowCall extends JsonRequest<TimeDepositBuyNowResponse> {
	private String amount;
	private int autoId;
	private String productId;
	
	public TimeDepositBuyNowCall() {
		
	}
	
	public TimeDepositBuyNowCall(Subscribable subscribable) {
		super(subscribable);
	}
	
	public final void setAutoId(int autoId) {
		this.autoId = autoId;
	}

	public final void setAmount(String amount) {
		this.amount = amount;
	}

	public final void setProductId(String productId) {
		this.productId = productId;
	}

	@Override
	public final Observable<TimeDepositBuyNowResponse> obtainPrimary() {
		String userId = CommonParams.getInstance().getUserId();
		long currentTimeMillis = System.currentTimeMillis();
		// The sign joins two MD5 results: the first hashes the timestamp, user id and amount
		// joined as text, and the second hashes the timestamp alone. For example, time 1000, user
		// u1 and amount 50 hash 1000u150 and then 1000, and an unset amount is hashed as the text
		// null.
		String chn = Md5Util.md5(currentTimeMillis + userId + amount) + Md5Util.md5(String.valueOf(currentTimeMillis));
		TimeDepositBuyNowBody body = new TimeDepositBuyNowBody(autoId, amount);
		// The body carries the same timestamp that went into the sign, so both values must come
		// from this single currentTimeMillis read.
		body.setTimeInterval(currentTimeMillis);
		body.setRequestTradeNo(productId);
		body.setSign(chn);
		return applyOperators(ServiceProvider.timeDepositService.bugNow(body));
	}
	@Override
	public final TypeToken<TimeDepositBuyNowResponse> getTypeToken() {
		return new BuyNowTypeToken(this);
	}
}
