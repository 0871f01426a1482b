/*
 * Builds the POST request for command B000255, carrying an id and an amount from a
 * BindExpireRequest. The constructor builds a body with an empty params object, and
 * setBindExpireRequest rebuilds the full body each time it is called. The reply is decoded through
 * CmdResponseTransformer with CardExpireResponseTransformer as the type token.
 */
package com.alnevio.fund.api.usecase.card;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdJsonBuilder;
import com.alnevio.fund.api.usecase.RPHttpUseCase;
import com.alnevio.fund.api.usecase.rxjava.transformer.CmdResponseTransformer;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.rpapi.model.cmd.bean.response.card.CardExpireResponse;
import com.alnevio.fund.global.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 卡片过期接口 B000255
 */
public class CardExpireUseCase extends RPHttpUseCase<CmdResponse<CardExpireResponse>> {

    /**
     * Null until set; while it is null, the params object is sent empty.
     */
    private BindExpireRequest mBindExpireRequest;

    public CardExpireUseCase() {
        super(null);
        super.setBaseUrl(ApiUrls.rpXv3Url);
        super.setMethodPost(true);
        updateCmdData();
        setResponseTransformer(new CmdResponseTransformer<>(new CardExpireResponseTransformer(this)));
    }

    /**
     * Also re-reads the user id and token from UserSession, falling back to empty strings when no
     * user is signed in.
     */
    private void updateCmdData() {
        List<NameValuePair> parms = new ArrayList<NameValuePair>();

        JSONObject jobj = new JSONObject();
        try {
            if(null != mBindExpireRequest){
                // The id and amount are sent as the strings given. A null one is left out, because
                // Android's JSONObject.put removes a key whose value is null.
                jobj.put("id", mBindExpireRequest.id);
                jobj.put("amount", mBindExpireRequest.amount);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String userId = "";
        String cmdKey = "";
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        if(null != userInfo){
            userId = userInfo.getUserId();
            cmdKey = userInfo.getToken();
        }
        String cmdData = CmdJsonBuilder.buildRequest(userId,
                cmdKey, "B000255", "1.0.0", jobj);
        parms.add(new BasicNameValuePair("data", cmdData));
        super.setBodyList(parms);
    }

    public BindExpireRequest getBindExpireRequest() {
        return mBindExpireRequest;
    }

    /**
     * Edits to the request's fields after this call are not sent until it is called again, since
     * the body is built from the values at this moment.
     */
    public void setBindExpireRequest(BindExpireRequest mBindExpireRequest) {
        this.mBindExpireRequest = mBindExpireRequest;
        updateCmdData();
    }

    /**
     * A plain holder whose package-private fields updateCmdData reads directly.
     */
    public static final class BindExpireRequest {

        String id;
        String amount;
        public final void setId(String id) {
            this.id = id;
        }
        public final void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
