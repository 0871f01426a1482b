/*
 * Fetches the contract list for one tender. The method is not set to POST here, and the B000511
 * command built with tenderId goes into the data query parameter. The reply is parsed into a list
 * of LoanDetailContractInfo through CmdResponseTransformer and a type token.
 */
package com.alnevio.fund.api.usecase.home.invest;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdJsonBuilder;
import com.alnevio.fund.api.usecase.rxjava.RPCmdUseCase;
import com.alnevio.fund.api.usecase.rxjava.transformer.CmdResponseTransformer;
import com.alnevio.fund.data.model.invest.LoanDetailContractInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取合同信息
 */
public class LoanContractsUseCase extends RPCmdUseCase<List<LoanDetailContractInfo>> {

    /**
     * 获取合同信息
     *
     * @param tenderId 标的（投标）ID
     */
    public LoanContractsUseCase(String userId, String token, long tenderId) {
        super(null);

        String baseUrl = ApiUrls.rpXv3Url;
        super.setBaseUrl(baseUrl);

        // 请求参数
        List<NameValuePair> queryList = new ArrayList<>();
        JSONObject params = new JSONObject();
        try {
            // tenderId goes in as a JSON number. A JSONException is only logged, and the command
            // is then built without it.
            params.put("tenderId", tenderId);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        String bizCode = "B000511";
        String version = "1.0.0";
        // This overload takes an extra null argument before the params object, unlike the
        // five-argument form used by the POST commands.
        String requestData = CmdJsonBuilder.buildRequest(userId, token, bizCode, version, null, params);
        queryList.add(new BasicNameValuePair("data", requestData));

        setQueryList(queryList);
        setResponseTransformer(new CmdResponseTransformer<>(new ContractListTypeToken(this)));
    }

}
