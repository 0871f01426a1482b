package com.alnevio.fund.api.usecase.chongzhi;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdJsonBuilder;
import com.alnevio.fund.api.usecase.RPHttpUseCase;
import com.alnevio.fund.api.usecase.rxjava.transformer.CmdResponseTransformer;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.chongzhi.CreateChongZhiInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建充值订单 (B000432)
 */
public class CreateChongzhiUseCase extends RPHttpUseCase<CmdResponse<CreateChongZhiInfo>> {

    public static final class CreateChongzhiRequest {

        String userId;
        String token;
        String chargeType;
        String amount;
        String recordId;
        String activityId;
        String ensign;
        String targetId;

        public final void setUserId(String userId) {
            this.userId = userId;
        }

        public final void setToken(String token) {
            this.token = token;
        }

        public final void setChargeType(String chargeType) {
            this.chargeType = chargeType;
        }

        public final void setAmount(String amount) {
            this.amount = amount;
        }

        public final void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public final void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public final void setEnsign(String ensign) {
            this.ensign = ensign;
        }

        public final void setTargetId(String targetId) {
            this.targetId = targetId;
        }
    }

    public CreateChongzhiUseCase(CreateChongzhiRequest request) {
        super(null);
        super.setBaseUrl(ApiUrls.rpXv3Url);
        super.setMethodPost(true);
        List<NameValuePair> bodyList = new ArrayList<>();
        JSONObject json = new JSONObject();
        try {
            json.put("type", request.chargeType);
            json.put("amount", request.amount);
            json.put("id", request.targetId);
            json.put("RecordID", request.recordId);
            json.put("ActivityID", request.activityId);
            json.put("ensign", request.ensign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = CmdJsonBuilder.buildRequest(request.userId, request.token, "B000432", "1.0.0", json);
        bodyList.add(new BasicNameValuePair("data", data));
        super.setBodyList(bodyList);
        super.setResponseTransformer(new CmdResponseTransformer<CreateChongZhiInfo>(new TypeToken<CreateChongZhiInfo>() {
        }));
    }
}
