/*
 * Configures a REST call to the user's CreditForRP path on the rploan base URL, with headers from
 * CreditRpHeaderInterceptor and parsing by CreditRpResponseTransformer.
 */
package com.alnevio.fund.api.usecase.home.loan;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.usecase.RPHttpUseCase;
import com.alnevio.fund.data.model.RestFulResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.creditrp.CreditRpLoanHomeInfo;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

public class CreditRPUseCase extends RPHttpUseCase<RestFulResponse<CreditRpLoanHomeInfo>> {
    public CreditRPUseCase(UserInfo userInfo) {
        super(null);

        // With a null userInfo the path becomes /v1/users//CreditForRP, and the interceptor adds
        // no auth headers.
        String userId = userInfo == null ? "" : userInfo.getUserId();

        super.setBaseUrl(ApiUrls.rploanUrl);
        super.setPath("/v1/users/{userId}/CreditForRP".replace("{userId}", userId));
        super.setQueryList(new ArrayList<NameValuePair>());
        super.setDataInterceptor(new CreditRpHeaderInterceptor(this, userInfo));
        super.setResponseTransformer(new CreditRpResponseTransformer(this));
    }
}
