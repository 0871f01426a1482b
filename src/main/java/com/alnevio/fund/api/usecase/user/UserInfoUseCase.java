/*
 * Requests the current user's info from the user-center gateway and decodes it as a
 * RestFulResponse of UserInfoResponse, with UserInfoType carrying the element type.
 * TokenCheckFlatMap creates a fresh instance for each successful token check.
 */
package com.alnevio.fund.api.usecase.user;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.usecase.RPHttpUseCase;
import com.alnevio.fund.api.usecase.rxjava.transformer.RestTransformer;
import com.alnevio.fund.data.model.RestFulResponse;
import com.alnevio.fund.data.model.account.UserInfoResponse;

public class UserInfoUseCase extends RPHttpUseCase<RestFulResponse<UserInfoResponse>> {
    public UserInfoUseCase() {
        super(null);
        super.setBaseUrl(ApiUrls.apiHost);
        super.setPath("/usercenter-gateway/api/v1/user/getUserInfo");
        setResponseTransformer(new RestTransformer<UserInfoResponse>(new UserInfoType(this)));
    }
}
