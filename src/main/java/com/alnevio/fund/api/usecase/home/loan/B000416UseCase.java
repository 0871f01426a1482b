/*
 * Builds the B000416 command request for the signed-in user against the rpXv3 base URL and keeps
 * the parsed LoanOtherInfo response, which LoanOtherInfoTransformer writes into the response
 * field.
 */
package com.alnevio.fund.api.usecase.home.loan;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdJsonBuilder;
import com.alnevio.fund.api.usecase.RPHttpUseCase;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.loan.LoanOtherInfo;
import com.alnevio.fund.global.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class B000416UseCase extends RPHttpUseCase<CmdResponse<LoanOtherInfo>> {

    /**
     * Set by LoanOtherInfoTransformer.onResponse; null until a response has been handled.
     */
    CmdResponse<LoanOtherInfo> response;

    public B000416UseCase(){
        super(null);
        super.setBaseUrl(ApiUrls.rpXv3Url);
        // Empty strings are sent when no user is signed in, so the request is still built.
        String userId = "";
        String token = "";
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        if(userInfo != null){
            userId = userInfo.getUserId();
            token = userInfo.getToken();
        }

        List<NameValuePair> paramters = new ArrayList<NameValuePair>();
        String body = CmdJsonBuilder.buildRequest(userId, token, "B000416", "1.0.0", "");
        paramters.add(new BasicNameValuePair("data", body));

        // The same one-element list holding the data parameter is set as both the query and the
        // body parameters.
        setQueryList(paramters);
        setBodyList(paramters);

        setResponseTransformer(new LoanOtherInfoTransformer(this));
    }

    public CmdResponse<LoanOtherInfo> getResponse() {
        return response;
    }
}
