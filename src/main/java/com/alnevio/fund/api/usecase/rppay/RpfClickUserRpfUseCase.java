/*
 * Configures a request to the userclickuserpf path, taking the user id and token from the current
 * session at construction time and parsing the reply with a RestTransformer. Both credentials are
 * sent as query parameters.
 */
package com.alnevio.fund.api.usecase.rppay;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.usecase.RPHttpUseCase;
import com.alnevio.fund.api.usecase.rxjava.transformer.RestTransformer;
import com.alnevio.fund.data.model.RestFulResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.rppay.RpfClickUserRfInfo;
import com.alnevio.fund.global.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class RpfClickUserRpfUseCase extends RPHttpUseCase<RestFulResponse<RpfClickUserRfInfo>> {
    
    public RpfClickUserRpfUseCase() {
        super(null);
        super.setBaseUrl(ApiUrls.payHost);
        super.setPath("/user/v4.0/userclickuserpf");
        
        // Empty defaults mean the request is still built, with blank credentials, when no user is
        // logged in.
        String userId = "";
        String token = "";
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        // The session is read only once here, so a later login or logout does not affect this
        // instance.
        if (null != userInfo) {
            userId = userInfo.getUserId();
            token = userInfo.getToken();
        }
        
        List<NameValuePair> queryList = new ArrayList<>();
        queryList.add(new BasicNameValuePair("userId", userId));
        queryList.add(new BasicNameValuePair("token", token));
        
        super.setQueryList(queryList);
        // The type token tells the transformer which object type to build from the reply.
        super.setResponseTransformer(new RestTransformer<>(new ClickUserRpfTypeToken(this)));
    }
    
}
