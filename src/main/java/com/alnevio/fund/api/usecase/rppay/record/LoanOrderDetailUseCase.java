/*
 * Sets up the request for one loan order's detail as a POST to the rpxV2 API URL. Its single form
 * field carries a JSON command envelope for the given order id, and LoanOrderDetailParser turns
 * the response into LoanOrderDetailInfo. All setup happens in the constructor, so each order needs
 * a new instance.
 */
package com.alnevio.fund.api.usecase.rppay.record;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdJsonBuilder;
import com.alnevio.fund.api.usecase.rxjava.RPCmdUseCase;
import com.alnevio.fund.data.model.loan.LoanOrderDetailInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/*******************************************************************************
 * 借款历史记录订单详情
 ******************************************************************************/

public class LoanOrderDetailUseCase extends RPCmdUseCase<LoanOrderDetailInfo> {

    public LoanOrderDetailUseCase(String userId, String token, String autoId) {
        // Passes null as the response class; the parsed result comes from the transformer
        // installed at the end.
        super(null);
        setBaseUrl(ApiUrls.rpxV2Url);
        setMethodPost(true);

        List<NameValuePair> bodyList = new ArrayList<NameValuePair>();
        Map<String, String> params = new HashMap<String, String>();
        params.put("autoId", autoId);
        // CmdJsonBuilder wraps the user id, token, command code, version string 1.0.0 and the
        // autoId parameter into one JSON string, which is sent as the form field named data.
        String postBody = CmdJsonBuilder.buildRequest(userId, token, "D001131", "1.0.0", params);
        bodyList.add(new BasicNameValuePair("data", postBody));
        setBodyList(bodyList);
        setResponseTransformer(new LoanOrderDetailParser(this));

    }

}
