/*
 * Sends name and identity number as command "B000250" to rpXv3Url through the inherited init. The
 * result is decoded as IsIdentityInfo via IdentityTypeToken. AuthSubmitUseCase runs this check
 * before its own request.
 */
package com.alnevio.fund.api.usecase.rppay.auth;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.usecase.rxjava.common.RPCmdCommonPostUseCase;
import com.alnevio.fund.data.model.finance.IsIdentityInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户实名接口验证
 *
 */
public class AuthCheckUseCase extends RPCmdCommonPostUseCase<IsIdentityInfo> {
    /**
     * Constructor
     *
     * @param realName 真实姓名
     * @param identity 身份证号
     */
    public AuthCheckUseCase(String realName, String identity) {
        super(null);

        JSONObject valueObj = new JSONObject();
        // A JSONException is only printed, so the request is still built with whatever keys were
        // already put.
        try {
            valueObj.put("name", realName);
            valueObj.put("identity", identity);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        init(ApiUrls.rpXv3Url, "B000250", null, valueObj, new IdentityTypeToken(this));
    }
}
