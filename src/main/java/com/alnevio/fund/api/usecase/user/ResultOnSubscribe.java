/*
 * Emits a fixed token-check result to one subscriber and then completes, for the path where the
 * user-info lookup is skipped.
 */
package com.alnevio.fund.api.usecase.user;

import rx.Observable;
import rx.Subscriber;

final class ResultOnSubscribe implements Observable.OnSubscribe {
	
	final TokenCheckFlatMap parent;
	final TokenCheckUseCase.TokenCheckResult result;
	
	ResultOnSubscribe(TokenCheckFlatMap flatMap, TokenCheckUseCase.TokenCheckResult tokenResult) {
		parent = flatMap;
		result = tokenResult;
	}
	
	@Override
	public final void call(Object obj) {
		Subscriber subscriber = (Subscriber) obj;
		// Each subscription gets the same result instance, followed by completion with no error.
		subscriber.onNext(result);
		subscriber.onCompleted();
	}
}
