/*
 * Builds a POST command request with code B000079 carrying only the user id and token, and
 * attaches CheckResponseParser to turn the reply into an InvestPreInfo.
 */
package com.alnevio.fund.api.usecase.rppay;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdJsonBuilder;
import com.alnevio.fund.api.usecase.rxjava.RPCmdUseCase;
import com.alnevio.fund.data.model.invest.InvestPreInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class RpPayCheckUseCase extends RPCmdUseCase<InvestPreInfo> {
    
    public RpPayCheckUseCase(String userId, String token) {
        super(null);
        super.setBaseUrl(ApiUrls.rpXv3Url);
        super.setMethodPost(true);
        List<NameValuePair> bodyList = new ArrayList<>();
        // The payload is an empty string, since this command needs no arguments beyond the
        // credentials in the envelope.
        String data = CmdJsonBuilder.buildRequest(userId, token, "B000079", "1.0.0", "");
        bodyList.add(new BasicNameValuePair("data", data));
        super.setBodyList(bodyList);
        // The parser gets this instance so it can refer back to the originating request.
        super.setResponseTransformer(new CheckResponseParser(this));
    }
    
}
