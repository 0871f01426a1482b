/*
 * Builds the POST request for card binding, command B000251, to ApiUrls.rpXv3Url.
 * setBindIdenityInfo rebuilds the whole body on each call. It RSA-encrypts the real name, identity
 * number, card number and mobile, and sends province and city as plain text. The user id and token
 * are read from UserSession at that moment. The reply is decoded by a CmdResponseTransformer typed
 * with CardBindResponseTransformer.
 */
package com.alnevio.fund.api.usecase.card;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdJsonBuilder;
import com.alnevio.fund.api.usecase.RPHttpUseCase;
import com.alnevio.fund.api.usecase.rxjava.transformer.CmdResponseTransformer;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.card.CardBindResponse;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * RP 卡片绑定接口 B000251
 */
public class CardBindUseCase extends
        RPHttpUseCase<CmdResponse<CardBindResponse>> {

    private BindIdentityInfo mBindIdenityInfo;

    /**
     * Passing null builds an initial body whose params object is empty, so the use case always has
     * a body even before identity data is set.
     */
    public CardBindUseCase() {
        super(null);
        setBindIdenityInfo(null);
    }

    public BindIdentityInfo getBindIdenityInfo() {
        return mBindIdenityInfo;
    }

    /**
     * Call this after the BindIdentityInfo is fully filled in, because its fields are read now;
     * later edits to that object are not sent until this is called again. Each call also resets
     * the URL, the POST flag, the body and the response transformer.
     */
    public void setBindIdenityInfo(BindIdentityInfo mBindIdenityInfo) {
        this.mBindIdenityInfo = mBindIdenityInfo;
        super.setBaseUrl(ApiUrls.rpXv3Url);
        super.setMethodPost(true);

        // Build POST Content
        List<NameValuePair> parms = new ArrayList<NameValuePair>();

        JSONObject jobj = new JSONObject();
        try {
            if(null != this.mBindIdenityInfo){
                jobj.put("realname", AppUtils.rsaEncrypt(this.mBindIdenityInfo.realname));
                jobj.put("identity", AppUtils.rsaEncrypt(this.mBindIdenityInfo.identity));
                jobj.put("card_no", AppUtils.rsaEncrypt(this.mBindIdenityInfo.cardNo));
                jobj.put("mobile", AppUtils.rsaEncrypt(this.mBindIdenityInfo.mobile));
                // Province and city are the only identity fields sent without encryption.
                jobj.put("provice", this.mBindIdenityInfo.province);
                jobj.put("city", this.mBindIdenityInfo.city);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With no signed-in user, both stay empty and the request is still built with blank
        // credentials.
        String userId = "";
        String cmdKey = "";
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        if(null != userInfo){
            userId = userInfo.getUserId();
            cmdKey = userInfo.getToken();
        }
        String cmdData = CmdJsonBuilder.buildRequest(userId,
                cmdKey, "B000251", "1.0.0", jobj);
        parms.add(new BasicNameValuePair("data", cmdData));
        super.setBodyList(parms);
        // A new transformer replaces the previous one on every call.
        setResponseTransformer(new CmdResponseTransformer<>(new CardBindResponseTransformer(this)));
    }

    /**
     * Holds the raw identity and card values. CardVerifyUseCase also reads its package-private
     * fields directly.
     */
    public static final class BindIdentityInfo {

        String realname;
        String identity;
        String cardNo;
        String mobile;
        String province;
        String city;

        public final void setRealname(String realname) {
            this.realname = realname;
        }

        public final void setIdentity(String identity) {
            this.identity = identity;
        }

        public final void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public final void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public final void setProvince(String province) {
            this.province = province;
        }

        public final void setCity(String city) {
            this.city = city;
        }

    }

}
