/*
 * Submits real-name verification in two steps. The constructor prepares a "B000059" POST whose
 * realname and identity are RSA-encrypted with AppUtils. buildObservable first runs
 * AuthCheckUseCase with the plaintext values and keeps its IsIdentityInfo in authInfo. It then
 * decides whether to send the prepared request. Callers read the check result through getAuthInfo
 * once the chain has emitted.
 */
package com.alnevio.fund.api.usecase.rppay.auth;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdJsonBuilder;
import com.alnevio.fund.api.usecase.rxjava.RPCmdUseCase;
import com.alnevio.fund.api.usecase.rxjava.transformer.CmdResponseTransformer;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.finance.IsIdentityInfo;
import com.alnevio.fund.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

/**
 * 提交实名认证
 *
 */
public class AuthSubmitUseCase extends RPCmdUseCase<Void> {
    /**
     * Filled inside buildObservable's flatMap; null until a check response arrives.
     */
    IsIdentityInfo authInfo;
    /**
     * Plaintext is kept because a new AuthCheckUseCase is created from it on every buildObservable
     * call.
     */
    private String realName;
    private String identity;

    /**
     * Constructor
     *
     * @param realName 真实姓名
     * @param identity 身份证号
     * @param userId   用户id
     * @param token    token
     */
    public AuthSubmitUseCase(String userId, String token, String realName, String identity) {
        super(null);
        setBaseUrl(ApiUrls.rpXv3Url);
        setMethodPost(true);
        this.realName = realName;
        this.identity = identity;

        List<NameValuePair> outlineValuePairs = new ArrayList<NameValuePair>();

        JSONObject valueObj = new JSONObject();
        try {
            // Encryption happens once, at construction, so every later subscription sends the same
            // ciphertext.
            String realName1 = AppUtils.rsaEncrypt(realName);
            String identity1 = AppUtils.rsaEncrypt(identity);
            valueObj.put("realname", realName1);
            valueObj.put("identity", identity1);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        String jsonStr = CmdJsonBuilder.buildRequest(userId, token, "B000059", "1.0.0", valueObj);
        outlineValuePairs.add(new BasicNameValuePair("data", jsonStr));
        setBodyList(outlineValuePairs);
        // Void payload type: only the command response itself is carried back.
        setResponseTransformer(new CmdResponseTransformer<>());
    }

    /**
     * Returns null before the check responds; afterwards it holds the latest check result, whether
     * or not a submission followed.
     */
    public IsIdentityInfo getAuthInfo() {
        return authInfo;
    }

    /**
     * 先调用实名校验接口，校验结果 have 不为 1 时再提交认证
     */
    @Override
    public Observable<CmdResponse<Void>> buildObservable() {

        return new AuthCheckUseCase(realName, identity).buildObservable()
                .flatMap(response -> {
                    // Stored before the submit request is subscribed, so getAuthInfo already shows
                    // the check result when the submission starts.
                    authInfo = response.getData();
                    // A have of 1 sends no submission request; any other value, such as 0,
                    // subscribes to the inherited request prepared in the constructor.
                    return authInfo.getHave() == 1 ? null : AuthSubmitUseCase.super.buildObservable();
                });
    }
}
