/*
 * Builds the POST request for command B000256 that deletes a card, carrying cardId and unbindType.
 * The constructor and both setters call updateCmdData, which rebuilds the entire body from the
 * current fields and the current session. The order of the setters doesn't matter, and the last
 * body built is the one sent.
 */
package com.alnevio.fund.api.usecase.card;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdJsonBuilder;
import com.alnevio.fund.api.usecase.RPHttpUseCase;
import com.alnevio.fund.api.usecase.rxjava.transformer.CmdResponseTransformer;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.card.CardDeleteResponse;
import com.alnevio.fund.global.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 卡片删除接口 B000256
 */
public class CardDeleteUseCase extends RPHttpUseCase<CmdResponse<CardDeleteResponse>> {

    /**
     * Both fields stay 0 until set, so the first body sends cardId 0 and unbindType 0.
     */
    private long mCardId;
    private int unbindType;
    public CardDeleteUseCase() {
        super(null);
        super.setBaseUrl(ApiUrls.rpXv3Url);
        super.setMethodPost(true);
        updateCmdData();
        setResponseTransformer(new CmdResponseTransformer<>(new CardDeleteResponseTransformer(this)));
    }

    /**
     * Replaces the body list outright. Credentials come from UserSession at each call, so they
     * reflect the session as of the most recent setter.
     */
    private void updateCmdData() {
        List<NameValuePair> parms = new ArrayList<NameValuePair>();

        JSONObject jobj = new JSONObject();
        try {
            jobj.put("cardId", mCardId);
            jobj.put("unbindType", unbindType);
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
                cmdKey, "B000256", "1.0.0", jobj);
        parms.add(new BasicNameValuePair("data", cmdData));
        super.setBodyList(parms);
    }

    /**
     * For example, setCardId(42) followed by setUnbindType(1) leaves a body with cardId 42 and
     * unbindType 1, because the second rebuild reads both fields.
     */
    public void setCardId(long cardId) {
        mCardId = cardId;
        updateCmdData();
    }

    public void setUnbindType(int unbindType) {
        this.unbindType = unbindType;
        updateCmdData();
    }
}
