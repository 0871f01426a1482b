/*
 * Second stage of the token check. A successful result triggers a user-info request, and
 * UserInfoValidator checks the response and may turn the result into a failure. Any other result,
 * including null, is re-emitted unchanged.
 */
package com.alnevio.fund.api.usecase.user;

import rx.Observable;
import rx.functions.Func1;

final class TokenCheckFlatMap implements Func1 {
    final TokenCheckUseCase useCase;

    TokenCheckFlatMap(TokenCheckUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public final Object call(Object result) {
        TokenCheckUseCase.TokenCheckResult tokenResult = (TokenCheckUseCase.TokenCheckResult) result;
        if (tokenResult != null && tokenResult.success) {
            // The validator edits and returns this same tokenResult object, so downstream sees one
            // result instance on either branch.
            return new UserInfoUseCase().buildObservable().map(new UserInfoValidator(this, tokenResult));
        } else {
            return Observable.create(new ResultOnSubscribe(this, tokenResult));
        }
    }
}
