/*
 * Posts command "B000230" with an empty value for the given user to rpXv3Url and reads back bank
 * card personal info. BankCardInfoResponseParser decrypts the returned fields.
 */
package com.alnevio.fund.api.usecase.rppay.auth;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdJsonBuilder;
import com.alnevio.fund.api.usecase.rxjava.RPCmdUseCase;
import com.alnevio.fund.data.model.finance.BankCardPersonInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 获取绑卡信息
 *
 */
public class AuthInfoUseCase extends RPCmdUseCase<BankCardPersonInfo> {


    /**
     * Constructor
     *
     * @param userId userId
     * @param token  token
     */
    public AuthInfoUseCase(String userId, String token) {
        super(null);
        setBaseUrl(ApiUrls.rpXv3Url);
        setMethodPost(true);

        List<NameValuePair> outlineValuePairs = new ArrayList<>();

        // 获取用户信息
        String jsonStr = CmdJsonBuilder.buildRequest(userId, token, "B000230", "1.0.0", "");
        // The command JSON built by CmdJsonBuilder travels as the form field "data" in the POST
        // body.
        outlineValuePairs.add(new BasicNameValuePair("data", jsonStr));

        setBodyList(outlineValuePairs);

        // This custom parser, rather than a plain type token, is needed because the returned
        // fields arrive RSA-encrypted.
        setResponseTransformer(new BankCardInfoResponseParser(this));
    }


}
