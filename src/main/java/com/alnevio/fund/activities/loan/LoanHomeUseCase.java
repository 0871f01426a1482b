/*
 * Builds the fragment's home data request by merging two calls made with the current session user.
 * The credit call passes its result through unchanged. The loan services call, which also takes
 * the cached location, has its response wrapped into LoanOtherInfo. Both results reach one
 * subscriber in the order they arrive.
 */
package com.alnevio.fund.activities.loan;

import com.alnevio.fund.MyApp;
import com.alnevio.fund.api.usecase.RPHttpUseCase;
import com.alnevio.fund.api.usecase.home.loan.CreditRPUseCase;
import com.alnevio.fund.api.usecase.home.loan.RPLoanServicesUseCase;
import com.alnevio.fund.data.cache.ObjectCache;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.location.LocationInfo;
import com.alnevio.fund.global.UserSession;

import rx.Observable;

final class LoanHomeUseCase extends RPHttpUseCase<Object> {
	final LoanFragment fragment;

    LoanHomeUseCase(LoanFragment frag) {
        super(null);
        fragment = frag;
    }

	@Override
    public Observable<Object> buildObservable() {
		final UserInfo userInfo = UserSession.getInstance().getUserInfo();
		final LocationInfo locationInfo = ObjectCache.get(MyApp.getInstance(), LocationInfo.class);
		CreditRPUseCase creditUseCase = new CreditRPUseCase(userInfo);
		RPLoanServicesUseCase loanUseCase = new RPLoanServicesUseCase(userInfo, locationInfo);
		// merge interleaves the emissions, so the subscriber has to tell the results apart by
		// their type, not by their order.
		return Observable.merge(
				creditUseCase.buildObservable(),
				loanUseCase.buildObservable().map(new LoanOtherInfoMapper(this))
			);
	}
}
