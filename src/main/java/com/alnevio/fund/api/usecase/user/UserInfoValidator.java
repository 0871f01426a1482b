/*
 * Runs as the second check on a token result that has already succeeded. It edits and returns that
 * same result object, failing it when the user-info code is non-zero or when the returned mobile
 * differs from the one the use case was built with.
 */
package com.alnevio.fund.api.usecase.user;

import com.alnevio.fund.data.model.RestFulResponse;
import com.alnevio.fund.data.model.account.UserInfoResponse;

import rx.functions.Func1;

final class UserInfoValidator implements Func1 {
    final TokenCheckFlatMap flatMapParent;
    final TokenCheckUseCase.TokenCheckResult result;

    UserInfoValidator(TokenCheckFlatMap flatMap, TokenCheckUseCase.TokenCheckResult tokenResult) {
        flatMapParent = flatMap;
        result = tokenResult;
    }

    @Override
    public final Object call(Object obj) {
        RestFulResponse restResponse = (RestFulResponse) obj;
        // A null response or null data leaves the result as it was passed in, which is still
        // successful.
        if (restResponse != null) {
            UserInfoResponse userInfoResponse = (UserInfoResponse) restResponse.getData();
            if (userInfoResponse != null) {
                if (userInfoResponse.getCode() == 0) {
                    UserInfoResponse.UserEntity userEntity = userInfoResponse.getUser();
                    // For example, a use case built with mobile "A" and a fetched user with mobile
                    // "B" fails; a null user entity skips the comparison.
                    if (userEntity != null && !userEntity.getMobile().equals(flatMapParent.useCase.mobile)) {
                        result.success = false;
                        result.message = "由于您当前登录的手机号码已经修改，请重新登录示例应用。";
                    }
                } else {
                    result.success = false;
                    result.message = userInfoResponse.getMsg();
                }
            }
        }
        return result;
    }
}
