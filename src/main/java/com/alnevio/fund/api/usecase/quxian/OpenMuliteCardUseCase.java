/*
 * Builds a POST request for command code B000443 that sends the SMS verification code, and
 * declares the result and parameter holders it uses. OpenMuliteCardParams is filled by the caller,
 * the constructor copies its values into a single data form field, and
 * OpenMuliteCardResponseParser later turns the reply into an OpenMuliteCardResult. Params must be
 * complete before construction, since the body is built only once here.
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

public class OpenMuliteCardUseCase extends RPHttpUseCase<CmdResponse<OpenMuliteCardUseCase.OpenMuliteCardResult>> {
    
    /**
     * Plain result holder filled by the response parser; a field stays null when the reply omits
     * it or sends it as null.
     */
    public static final class OpenMuliteCardResult {
        
        private String resultCode;
        private String failMsg;
        
        public final String getFailMsg() {
        
            return failMsg;
        }
        
        public final void setFailMsg(String failMsg) {
        
            this.failMsg = failMsg;
        }
        
        public final String getResultCode() {
        
            return resultCode;
        }
        
        public final void setResultCode(String resultCode) {
        
            this.resultCode = resultCode;
        }
        
    }
    
    /**
     * Input holder read once by the constructor; fields left unset are sent as null values.
     */
    public static final class OpenMuliteCardParams {
        
        String userId;
        String token;
        String smsVerifyCode;
        
        public final void setSmsVerifyCode(String smsVerifyCode) {
        
            this.smsVerifyCode = smsVerifyCode;
        }
        
        public final void setToken(String token) {
        
            this.token = token;
        }
        
        public final void setUserId(String userId) {
        
            this.userId = userId;
        }
        
    }
    
    /**
     * A null params argument throws a NullPointerException at the first field access below.
     */
    public OpenMuliteCardUseCase(OpenMuliteCardParams params) {
        super(null);
        super.setBaseUrl(ApiUrls.rpXv3Url);
        super.setMethodPost(true);
        List<NameValuePair> bodyList = new ArrayList<>();
        JSONObject json = new JSONObject();
        try {
            // If put fails, the exception is printed and the request goes out without
            // smsVerifyCode.
            json.put("smsVerifyCode", params.smsVerifyCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // userId and token go into the command envelope, not into the json payload, along with the
        // code and version 1.0.0.
        String data = CmdJsonBuilder.buildRequest(params.userId, params.token, "B000443", "1.0.0", json);
        
        bodyList.add(new BasicNameValuePair("data", data));
        super.setBodyList(bodyList);
        // The parser is given this use case, so it can refer back to the request that produced the
        // reply.
        super.setResponseTransformer(new OpenMuliteCardResponseParser(this));
    }
}
