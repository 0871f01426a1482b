/*
 * Builds the registration-check request for one mobile number, sending it TripleDes-encrypted with
 * entype "1" to the checkMobileReg path on the API host, and installs MobileCheckResponseParser so
 * subscribers receive a Boolean.
 */
package com.alnevio.fund.api.usecase.mobile;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.usecase.RPHttpUseCase;
import com.alnevio.fund.util.TripleDesUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MobileCheckUseCase extends RPHttpUseCase<Boolean>
{
    
    public MobileCheckUseCase(String mobile)
    {
        super(Boolean.class);
        setBaseUrl(ApiUrls.apiHost);
        setPath("/usercenter-gateway/api/v1/checkMobileReg");
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("entype", "1"));
        // Unlike the SMS-code request, the mobile number here is encrypted before sending.
        params.add(new BasicNameValuePair("mobile", TripleDesUtils.encrypt(mobile)));
        setQueryList(params);
        setResponseTransformer(new MobileCheckResponseParser(this));
    }

}
