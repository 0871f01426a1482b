/*
 * Requests a page of time-deposit projects using the page number and page size stored on the
 * instance, and supplies the Gson type token for the response.
 */
package com.alnevio.rpapi.timedeposit;

import com.alnevio.rpapi.request.JsonRequest;
import com.alnevio.rpapi.model.restful.timedeposit.TimeDepositProjectResponse;
import com.alnevio.rpapi.services.ServiceProvider;
import com.alnevio.service.subscriber.Subscribable;
import com.google.gson.reflect.TypeToken;

import rx.Observable;

public final class TimeDepositProjectCall extends JsonRequest<TimeDepositProjectResponse> {
	private int pageNo;
	/**
	 * Only setDefaultPageSize assigns this field, setting it to 10; without that call the request
	 * goes out with a page size of 0.
	 */
	private int pageSize;
	
	public TimeDepositProjectCall() {
		
	}
	
	public TimeDepositProjectCall(Subscribable subscribable) {
		super(subscribable);
	}
	
	public final void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}
	
	public final void setDefaultPageSize() {
		this.pageSize = 10;
	}
	
	@Override
	public final Observable<TimeDepositProjectResponse> obtainPrimary() {
		return applyOperators(ServiceProvider.timeDepositService.getTimeDepositProjectInfo(pageNo, pageSize));
	}

	@Override
	public final TypeToken<TimeDepositProjectResponse> getTypeToken() {
		return new ProjectTypeToken(this);
	}
}
