/*
 * Configures a request for the user's current rank, taking the user id and token from the current
 * session when constructed and parsing the reply with a RestTransformer. Credentials go into the
 * query string.
 */
package com.alnevio.fund.api.usecase.rppay;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.usecase.RPHttpUseCase;
import com.alnevio.fund.api.usecase.rxjava.transformer.RestTransformer;
import com.alnevio.fund.data.model.RestFulResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.rppay.RpfUserCurrentRankInfo;
import com.alnevio.fund.global.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class RpfCurrentRankUseCase extends RPHttpUseCase<RestFulResponse<RpfUserCurrentRankInfo>> {
    
    public RpfCurrentRankUseCase() {
        super(null);
        super.setBaseUrl(ApiUrls.payHost);
        super.setPath("/user/v4.0/getusercurrentrank");
        
        // Empty defaults let the request be built, with blank credentials, when the session has no
        // user.
        String userId = "";
        String token = "";
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        // The session is read once at construction; later session changes are not reflected in
        // this instance.
        if (null != userInfo) {
            userId = userInfo.getUserId();
            token = userInfo.getToken();
        }
        
        List<NameValuePair> bodyList = new ArrayList<>();
        bodyList.add(new BasicNameValuePair("userId", userId));
        bodyList.add(new BasicNameValuePair("token", token));
        
        // These pairs are sent as query parameters through setQueryList, not as a request body.
        super.setQueryList(bodyList);
        // The type token tells the transformer which object type to build from the reply.
        super.setResponseTransformer(new RestTransformer<>(new CurrentRankTypeToken(this)));
    }
    
}
