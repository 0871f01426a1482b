/*
 * Builds the POST B000305 command to the rpXv3 base URL with the user id and token it is given,
 * and parses the reply with TopNoticeTransformer into a list of NewbieEventInfo.
 */
package com.alnevio.fund.api.usecase.home.me;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdJsonBuilder;
import com.alnevio.fund.api.usecase.rxjava.RPCmdUseCase;
import com.alnevio.fund.data.model.invest.NewbieEventInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class TopNoticeUseCase extends RPCmdUseCase<List<NewbieEventInfo>>{

    public TopNoticeUseCase(String userId, String token){
        super(null);
        super.setBaseUrl(ApiUrls.rpXv3Url);
        super.setMethodPost(true);

        List<NameValuePair> paramters = new ArrayList<NameValuePair>();
        // The credentials come from the caller, so TopNoticeMapper can pass the ones MeInfoUseCase
        // already holds.
        String body = CmdJsonBuilder.buildRequest(userId, token, "B000305", "1.0.0", "");
        paramters.add(new BasicNameValuePair("data", body));
        super.setBodyList(paramters);
        super.setResponseTransformer(new TopNoticeTransformer(this));
    }
}
