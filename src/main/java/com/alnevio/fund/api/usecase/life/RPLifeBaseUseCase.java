/*
 * Builds the POST request for the life home page command and installs LifeHomePageParser to turn
 * its response into LifeHomePageInfo. All setup happens in the constructor, so an instance is
 * ready to run once created.
 */
package com.alnevio.fund.api.usecase.life;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdJsonBuilder;
import com.alnevio.fund.api.usecase.rxjava.RPCmdUseCase;
import com.alnevio.fund.data.model.life.LifeHomePageInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

//首页生活模块
public class RPLifeBaseUseCase extends RPCmdUseCase<LifeHomePageInfo> {

    public RPLifeBaseUseCase(String userId, String token) {
        super(null);
        super.setBaseUrl(ApiUrls.rpXv3Url);
        super.setMethodPost(true);
        List<NameValuePair> bodyList = new ArrayList<NameValuePair>();
        // The user id and token go into a command JSON with code B000420 and version 1.0.0, sent
        // as the single data form field.
        String param = CmdJsonBuilder.buildRequest(userId, token, "B000420", "1.0.0", "");
        BasicNameValuePair pair = new BasicNameValuePair("data", param);
        bodyList.add(pair);
        setBodyList(bodyList);
        setResponseTransformer(new LifeHomePageParser(this));
    }
}
