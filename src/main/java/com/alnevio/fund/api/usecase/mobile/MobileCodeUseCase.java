/*
 * Builds the SMS-code request: the plain mobile number, a millisecond timestamp, the code type and
 * a signature made by TripleDes-encrypting their concatenation, plus user id and token for type 3.
 * MobileCodeResponseParser then turns the reply into a SendValidCodeResponse.
 */
package com.alnevio.fund.api.usecase.mobile;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.usecase.RPHttpUseCase;
import com.alnevio.fund.data.model.account.SendValidCodeResponse;
import com.alnevio.fund.util.TripleDesUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MobileCodeUseCase extends RPHttpUseCase<SendValidCodeResponse>
{

    public MobileCodeUseCase(String mobile, int type, String userId, String token)
    {
        super(SendValidCodeResponse.class);
        setBaseUrl(ApiUrls.apiHost);
        setPath("/usercenter-gateway/api/v1/smsCode");
        // The timestamp is read once so the signed value and the sent value match.
        long timestamp = System.currentTimeMillis();
        // Example: mobile "123", timestamp 456 and type 1 concatenate to "1234561" before
        // encryption.
        String str = mobile + timestamp + type;
        String sign = TripleDesUtils.encrypt(str);
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("mobile", mobile));
        params.add(new BasicNameValuePair("timestamp", String.valueOf(timestamp)));
        params.add(new BasicNameValuePair("type", String.valueOf(type)));
        params.add(new BasicNameValuePair("signature", sign));
        // Type 3 sends the user id under both userid and user_id along with the token; other types
        // send neither.
        if (type == 3) {
            params.add(new BasicNameValuePair("userid", userId));
            params.add(new BasicNameValuePair("user_id", userId));
            params.add(new BasicNameValuePair("token", token));
        }
        setQueryList(params);
        setResponseTransformer(new MobileCodeResponseParser(this));
    }
}
