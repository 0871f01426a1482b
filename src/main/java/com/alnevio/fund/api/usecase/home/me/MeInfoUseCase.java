/*
 * Posts the D002004 command for the signed-in user to the rpXv2 base URL and parses its data into
 * MeNewInfo. Its observable is chained through TopNoticeMapper, which runs a TopNoticeUseCase with
 * the same user id and token and stores that result in noticeList before the MeNewInfo response is
 * emitted. The userId, token and noticeList fields are shared with those mapper classes.
 */
package com.alnevio.fund.api.usecase.home.me;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdJsonBuilder;
import com.alnevio.fund.api.usecase.rxjava.RPCmdUseCase;
import com.alnevio.fund.api.usecase.rxjava.transformer.CmdResponseTransformer;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.invest.NewbieEventInfo;
import com.alnevio.fund.data.model.me.MeNewInfo;
import com.alnevio.fund.global.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import rx.Observable;

public class MeInfoUseCase extends RPCmdUseCase<MeNewInfo>{
    /**
     * Read by TopNoticeMapper so the notice request uses the same credentials; both stay empty
     * strings when no user is signed in.
     */
    String userId;
    String token;
    /**
     * Set by NoticeMergeMapper; null until a non-null notice response has arrived.
     */
    List<NewbieEventInfo> noticeList;

    public MeInfoUseCase(){
        super(null);
        userId = "";
        token = "";

        super.setBaseUrl(ApiUrls.rpXv2Url);
        super.setMethodPost(true);

        UserSession userState = UserSession.getInstance();
        UserInfo userInfo = userState.getUserInfo();
        if(userInfo != null){
            userId = userInfo.getUserId();
            token = userInfo.getToken();
        }
        List<NameValuePair> paramters = new ArrayList<NameValuePair>();
        // An empty JSONObject is sent as the command payload.
        String body = CmdJsonBuilder.buildRequest(userId, token, "D002004", "1.0.0",new JSONObject());
        paramters.add(new BasicNameValuePair("data", body));
        super.setBodyList(paramters);
        super.setResponseTransformer(new CmdResponseTransformer<MeNewInfo> (new MeInfoTypeToken(this)));
    }

    // After the user info arrives, also loads the top notices and still emits the user info response
    @Override
    public Observable<CmdResponse<MeNewInfo>> buildObservable() {
        return super.buildObservable().flatMap(new TopNoticeMapper(this));
    }

    /**
     * Holds notices only after the observable from buildObservable has emitted.
     */
    public List<NewbieEventInfo> getNoticeList() {
        return noticeList;
    }
}
