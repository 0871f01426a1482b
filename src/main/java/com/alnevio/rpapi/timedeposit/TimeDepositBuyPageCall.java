/*
 * Fetches one page of time-deposit purchase information: setPageNo chooses the page, and
 * obtainPrimary requests it from the time-deposit service and wraps the result with
 * applyOperators.
 */
package com.alnevio.rpapi.timedeposit;

import com.alnevio.rpapi.request.JsonRequest;
import com.alnevio.rpapi.model.restful.timedeposit.TimeDepositBuyPageResponse;
import com.alnevio.rpapi.services.ServiceProvider;
import com.alnevio.service.subscriber.Subscribable;
import com.google.gson.reflect.TypeToken;

import rx.Observable;

public final class TimeDepositBuyPageCall extends JsonRequest<TimeDepositBuyPageResponse> {
	/**
	 * Stays 0 if setPageNo is never called, and that 0 is then sent as the page number.
	 */
	private int pageNo;
	
	public TimeDepositBuyPageCall() {
		
	}
	
	public TimeDepositBuyPageCall(Subscribable subscribable) {
		super(subscribable);
	}
	
	public final void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}
	
	@Override
	public final Observable<TimeDepositBuyPageResponse> obtainPrimary() {
		return applyOperators(ServiceProvider.timeDepositService.getBuyPageInfo(pageNo));
	}

	@Override
	public final TypeToken<TimeDepositBuyPageResponse> getTypeToken() {
		return new BuyPageTypeToken(this);
	}
}
