/*
 * Builds the POST request for the life list command and decodes its response with the generic
 * CmdResponseTransformer, typed by an RPLifeInfoTypeToken, instead of a hand-written parser. The
 * request body is the same single data field as in RPLifeBaseUseCase, differing only in the
 * command code B000445.
 */
package com.alnevio.fund.api.usecase.life;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdJsonBuilder;
import com.alnevio.fund.api.usecase.rxjava.RPCmdUseCase;
import com.alnevio.fund.api.usecase.rxjava.transformer.CmdResponseTransformer;
import com.alnevio.fund.data.model.life.RPLifeInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

//生活模块列表
public class RPLifeListUseCase extends RPCmdUseCase<RPLifeInfo> {

    public RPLifeListUseCase(String userId, String token) {
        super(null);
        super.setBaseUrl(ApiUrls.rpXv3Url);
        super.setMethodPost(true);
        List<NameValuePair> bodyList = new ArrayList<NameValuePair>();
        String param = CmdJsonBuilder.buildRequest(userId, token, "B000445", "1.0.0", "");
        BasicNameValuePair pair = new BasicNameValuePair("data", param);
        bodyList.add(pair);
        setBodyList(bodyList);
        // A TypeToken subclass is needed because the generic type RPLifeInfo must be captured at
        // compile time for the transformer to use.
        TypeToken<RPLifeInfo> typeToken = new RPLifeInfoTypeToken(this);
        CmdResponseTransformer<RPLifeInfo> dataTransformer = new CmdResponseTransformer<RPLifeInfo>(typeToken);
        setResponseTransformer(dataTransformer);
    }

}
