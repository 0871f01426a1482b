package com.alnevio.fund.api.usecase.chongzhi;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdJsonBuilder;
import com.alnevio.fund.api.usecase.RPHttpUseCase;
import com.alnevio.fund.api.usecase.rxjava.transformer.CmdResponseTransformer;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.chongzhi.VerifyChongzhiInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 验证充值订单 (B000433)
 */
public class VerifyChongzhiUseCase extends RPHttpUseCase<CmdResponse<VerifyChongzhiInfo>> {

    public static final class VerifyChongzhiRequest {

        String userId;
        String token;
        String ticket;
        String orderNo;
        String smsCode;

        public final void setUserId(String userId) {
            this.userId = userId;
        }

        public final void setToken(String token) {
            this.token = token;
        }

        public final void setTicket(String ticket) {
            this.ticket = ticket;
        }

        public final void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public final void setSmsCode(String smsCode) {
            this.smsCode = smsCode;
        }
    }

    public VerifyChongzhiUseCase(VerifyChongzhiRequest request) {
        super(null);
        super.setBaseUrl(ApiUrls.rpXv3Url);
        super.setMethodPost(true);
        List<NameValuePair> bodyList = new ArrayList<>();
        JSONObject json = new JSONObject();
        try {
            json.put("order_no", request.orderNo);
            json.put("sms_code", request.smsCode);
            json.put("ticket", request.ticket);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = CmdJsonBuilder.buildRequest(request.userId, request.token, "B000433", "1.0.0", json);
        bodyList.add(new BasicNameValuePair("data", data));
        super.setBodyList(bodyList);
        super.setResponseTransformer(new CmdResponseTransformer<VerifyChongzhiInfo>(new TypeToken<VerifyChongzhiInfo>() {
        }));
    }
}
