/*
 * Sets up the request for one repayment's detail as a POST to the rpxV2 API URL. Its form field
 * data holds a CmdJsonBuilder envelope with the user id, token, a command code, version 1.0.0 and
 * the autoId. The response is parsed into RepaymentPlanInfo by RepaymentInfoParser, which the
 * constructor installs as its last step.
 */
package com.alnevio.fund.api.usecase.rppay.record;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdJsonBuilder;
import com.alnevio.fund.api.usecase.rxjava.RPCmdUseCase;
import com.alnevio.fund.data.model.loan.RepaymentPlanInfo;
import com.alnevio.fund.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/*******************************************************************************
 * 还款详情
 ******************************************************************************/

public class RepaymentInfoUseCase extends RPCmdUseCase<RepaymentPlanInfo> {

    public RepaymentInfoUseCase(String userId, String token, String autoId) {
        super(null);
        setBaseUrl(ApiUrls.rpxV2Url);
        setMethodPost(true);
        List<NameValuePair> bodyList = new ArrayList<NameValuePair>();
        Map<String, String> params = new HashMap<String, String>();
        params.put("autoId", autoId);
        // Only the command code differs from LoanOrderDetailUseCase; the parameter name autoId is
        // the same.
        String postBody = CmdJsonBuilder.buildRequest(userId, token, "D001133", "1.0.0", params);
        Logger.debug();

        bodyList.add(new BasicNameValuePair("data", postBody));
        setBodyList(bodyList);
        setResponseTransformer(new RepaymentInfoParser(this));
    }

}
