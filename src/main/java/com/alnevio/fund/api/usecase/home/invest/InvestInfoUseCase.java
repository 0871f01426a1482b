/*
 * Requests the investment home page information. It posts command B000003 with the user's ID,
 * token and empty params to the xv3 URL and parses the reply with InvestHomePageParser, which
 * receives this use case.
 */
package com.alnevio.fund.api.usecase.home.invest;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdJsonBuilder;
import com.alnevio.fund.api.usecase.rxjava.RPCmdUseCase;
import com.alnevio.fund.data.model.loan.InvestHomePageInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 投资首页信息查询
 */
public class InvestInfoUseCase extends RPCmdUseCase<InvestHomePageInfo> {

    public InvestInfoUseCase(String userId, String token) {
        super(null);

        String baseUrl = ApiUrls.rpXv3Url;
        super.setBaseUrl(baseUrl);
        super.setMethodPost(true);

        // 请求参数
        List<NameValuePair> bodyList = new ArrayList<>();
        String bizCode = "B000003";
        String version = "1.0.0";
        String params = "";
        // The params string is empty, so the command carries only identity, business code and
        // version.
        String requestData = CmdJsonBuilder.buildRequest(userId, token, bizCode, version, params);
        bodyList.add(new BasicNameValuePair("data", requestData));
        setBodyList(bodyList);

        setResponseTransformer(new InvestHomePageParser(this));
    }

}
