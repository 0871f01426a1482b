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
	private String productId;
	private int amount;
	private String tradeNo;
	
	public TimeDepositBuyNowCall() {
		
	}
	
	public TimeDepositBuyNowCall(Subscribable subscribable) {
		super(subscribable);
	}
	
	public final void setProductId(String productId) {
		this.productId = productId;
	}

	public final void setAmount(int amount) {
		this.amount = amount;
	}

	public final void setRequestTradeNo(String tradeNo) {
		this.tradeNo = tradeNo;
	}

	@Override
	public final Observable<TimeDepositBuyNowResponse> obtainPrimary() {
		String userId = CommonParams.getInstance().getUserId();
		long currentTimeMillis = System.currentTimeMillis();
		String chn = Md5Util.md5(currentTimeMillis + userId + productId) + Md5Util.md5(String.valueOf(currentTimeMillis));
		TimeDepositBuyNowBody body = new TimeDepositBuyNowBody(amount, productId);
		body.setTimeInterval(currentTimeMillis);
		body.setRequestTradeNo(tradeNo);
		body.setSign(chn);
		return applyOperators(ServiceProvider.timeDepositService.bugNow(body));
	}
	@Override
	public final TypeToken<TimeDepositBuyNowResponse> getTypeToken() {
		return new BuyNowTypeToken(this);
	}
}
