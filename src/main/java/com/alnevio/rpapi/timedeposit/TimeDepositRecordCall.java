/*
 * Requests a page of time-deposit records using the stored page number and page size, wraps the
 * call with applyOperators, and supplies the matching Gson type token.
 */
package com.alnevio.rpapi.timedeposit;

import com.alnevio.rpapi.request.JsonRequest;
import com.alnevio.rpapi.model.restful.timedeposit.TimeDepositRecordResponse;
import com.alnevio.rpapi.services.ServiceProvider;
import com.alnevio.service.subscriber.Subscribable;
import com.google.gson.reflect.TypeToken;

import rx.Observable;

public final class TimeDepositRecordCall extends JsonRequest<TimeDepositRecordResponse> {
	private int pageNo;
	/**
	 * setDefaultPageSize sets this to 20, twice the project call's 10; if that call is skipped, a
	 * page size of 0 is sent.
	 */
	private int pageSize;
	
	public TimeDepositRecordCall() {
		
	}
	
	public TimeDepositRecordCall(Subscribable subscribable) {
		super(subscribable);
	}
	
	public final void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}
	
	public final void setDefaultPageSize() {
		this.pageSize = 20;
	}
	
	@Override
	public final Observable<TimeDepositRecordResponse> obtainPrimary() {
		return applyOperators(ServiceProvider.timeDepositService.getRecordList(pageNo, pageSize));
	}

	@Override
	public final TypeToken<TimeDepositRecordResponse> getTypeToken() {
		return new RecordTypeToken(this);
	}
}
