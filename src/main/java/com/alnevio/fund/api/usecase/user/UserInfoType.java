/*
 * Captures UserInfoResponse as a generic type at runtime so RestTransformer can deserialize the
 * user-info body into it.
 */
package com.alnevio.fund.api.usecase.user;

import com.alnevio.fund.data.model.account.UserInfoResponse;
import com.google.gson.reflect.TypeToken;

final class UserInfoType extends TypeToken<UserInfoResponse> {
    final UserInfoUseCase useCase;

    UserInfoType(UserInfoUseCase useCase) {
        this.useCase = useCase;
    }
}
