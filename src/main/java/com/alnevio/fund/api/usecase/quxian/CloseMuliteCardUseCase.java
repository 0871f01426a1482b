/*
 * Builds a POST request that sends one ensign value under command code B000444 to the rpXv3 base
 * URL and attaches CloseMuliteCardResponseParser to read the reply. Callers fill a
 * CloseMuliteCardParams through its setters first, because the constructor reads those fields once
 * and freezes them into the request body; later changes to the params object have no effect.
 */
package com.alnevio.fund.api.usecase.quxian;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdJsonBuilder;
import com.alnevio.fund.api.usecase.RPHttpUseCase;
import com.alnevio.fund.data.model.CmdResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class CloseMuliteCardUseCase extends RPHttpUseCase<CmdResponse<String>> {
    
    /**
     * Mutable holder read only by the outer constructor; unset fields stay null and are passed on
     * as null.
     */
    public static final class CloseMuliteCardParams {
        
        String ensign;
        String userId;
        String token;
        
        public final void setEnsign(String ensign) {
        
            this.ensign = ensign;
        }
        
        public final void setToken(String token) {
        
            this.token = token;
        }
        
        public final void setUserId(String userId) {
        
            this.userId = userId;
        }
        
    }
    
    public CloseMuliteCardUseCase(CloseMuliteCardParams params) {
        super(null);
        super.setBaseUrl(ApiUrls.rpXv3Url);
        super.setMethodPost(true);
        List<NameValuePair> bodyList = new ArrayList<>();
        JSONObject json = new JSONObject();
        try {
            // A null params argument fails here with a NullPointerException before any request is
            // configured.
            json.put("ensign", params.ensign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = CmdJsonBuilder.buildRequest(params.userId, params.token,
                "B000444", "1.0.0", json);
        
        
        // The whole command, including credentials and the json payload, travels in a single form
        // field named data.
        bodyList.add(new BasicNameValuePair("data", data));
        super.setBodyList(bodyList);
        super.setResponseTransformer(new CloseMuliteCardResponseParser(this));
    }
}
