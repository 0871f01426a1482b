/*
 * Builds the POST request for command B000252, which confirms a card binding. It sends the
 * identity data, encrypted the same way as in CardBindUseCase, together with the SMS code and the
 * ticket, order number, channel and ticket id from an earlier CardBindResponse. setSmdCode and
 * setBindCardResponse rebuild the body through updateCmdData, but setBindCardRequest does not. The
 * identity must therefore be set before one of the other two setters is called.
 */
package com.alnevio.fund.api.usecase.card;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdJsonBuilder;
import com.alnevio.fund.api.usecase.RPHttpUseCase;
import com.alnevio.fund.api.usecase.rxjava.transformer.CmdResponseTransformer;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.card.CardBindResponse;
import com.alnevio.fund.data.model.card.CardVerifyResponse;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * RP 卡片绑定验证接口 B000252
 */
public class CardVerifyUseCase extends
        RPHttpUseCase<CmdResponse<CardVerifyResponse>> {

    private CardBindUseCase.BindIdentityInfo mBindCardRequest;
    private CardBindResponse mBindCardResponse;
    /**
     * Sent only while mBindCardResponse is non-null.
     */
    private String smdCode;

    public CardVerifyUseCase() {
        super(null);
        super.setBaseUrl(ApiUrls.rpXv3Url);
        super.setMethodPost(true);
        updateCmdData();
        setResponseTransformer(new CmdResponseTransformer<>(new CardVerifyResponseTransformer(this)));
    }

    private void updateCmdData() {
        List<NameValuePair> parms = new ArrayList<NameValuePair>();

        JSONObject jobj = new JSONObject();
        try {
            if(null != mBindCardRequest){
                jobj.put("realname", AppUtils.rsaEncrypt(mBindCardRequest.realname));
                jobj.put("identity", AppUtils.rsaEncrypt(mBindCardRequest.identity));
                jobj.put("card_no", AppUtils.rsaEncrypt(mBindCardRequest.cardNo));
                jobj.put("mobile", AppUtils.rsaEncrypt(mBindCardRequest.mobile));
                jobj.put("provice", mBindCardRequest.province);
                jobj.put("city", mBindCardRequest.city);
            }
            // For example, setSmdCode("123456") before any response gives a body without sms_code.
            // A later setBindCardResponse(r) rebuilds it with the stored code and r's ticket
            // fields.
            if(null != mBindCardResponse){
                jobj.put("sms_code",smdCode);
                jobj.put("ticket", mBindCardResponse.getTicket());
                jobj.put("order_no", mBindCardResponse.getOrderNo());
                jobj.put("bindCardChannel", mBindCardResponse.getBindCardChannel());
                jobj.put("ticket_id", mBindCardResponse.getTicketId());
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
                cmdKey, "B000252", "1.0.0", jobj);
        parms.add(new BasicNameValuePair("data", cmdData));
        super.setBodyList(parms);
    }

    /**
     * Only stores the value; it reaches the body at the next setSmdCode or setBindCardResponse
     * call.
     */
    public void setBindCardRequest(CardBindUseCase.BindIdentityInfo bindCardRequest){
        mBindCardRequest = bindCardRequest;
    }

    public CardBindUseCase.BindIdentityInfo getBindCardRequest(){
        return mBindCardRequest;
    }


    public String getSmdCode() {
        return smdCode;
    }

    public void setSmdCode(String smdCode) {
        this.smdCode = smdCode;
        updateCmdData();
    }

    public CardBindResponse getBindCardResponse() {
        return mBindCardResponse;
    }

    public void setBindCardResponse(CardBindResponse mBindCardResponse) {
        this.mBindCardResponse = mBindCardResponse;
        updateCmdData();
    }
}
