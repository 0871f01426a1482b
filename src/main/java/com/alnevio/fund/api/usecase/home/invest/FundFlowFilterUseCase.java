/*
 * Fetches the filter options for the fund flow list. It posts command B000451 with empty params to
 * the xv3 URL and parses the data into a list of InvestFundFilter.FilterInfo through
 * CmdResponseTransformer and a list type token.
 */
package com.alnevio.fund.api.usecase.home.invest;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdJsonBuilder;
import com.alnevio.fund.api.usecase.rxjava.RPCmdUseCase;
import com.alnevio.fund.api.usecase.rxjava.transformer.CmdResponseTransformer;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.invest.InvestFundFilter;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 资金流水列表中筛选条件的获取
 */
public class FundFlowFilterUseCase extends RPCmdUseCase<List<InvestFundFilter.FilterInfo>> {

    public FundFlowFilterUseCase(UserInfo userInfo) {
        super(null);

        String baseUrl = ApiUrls.rpXv3Url;
        super.setBaseUrl(baseUrl);
        super.setMethodPost(true);

        // A null user returns early. The base URL and POST method stay set, but no body and no
        // response transformer are configured.
        if (null == userInfo) {
            return;
        }

        // 请求参数
        String userId = userInfo.getUserId();
        String token = userInfo.getToken();

        List<NameValuePair> bodyList = new ArrayList<>();

        String bizCode = "B000451";
        String version = "1.0.0";
        String params = "";
        String requestData = CmdJsonBuilder.buildRequest(userId, token, bizCode, version, params);
        bodyList.add(new BasicNameValuePair("data", requestData));

        setBodyList(bodyList);
        setResponseTransformer(new CmdResponseTransformer<>(new FilterListTypeToken(this)));
    }

}
