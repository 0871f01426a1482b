/*
 * Requests an SMS verification code for a pay order by sending the user id, token, order id and
 * type to the pay host's SMS path as a request body. A JsonHeaderInterceptor marks that body as
 * JSON. No response transformer is installed in this constructor.
 */
package com.alnevio.fund.api.usecase.rppay.verify;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.usecase.RPHttpUseCase;
import com.alnevio.fund.data.model.RestFulResponse;
import com.alnevio.fund.data.model.life.LifePaySmsInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/*******************************************************************************
 * 短信验证码发送
 ******************************************************************************/

public class SendCodeUseCase extends RPHttpUseCase<RestFulResponse<LifePaySmsInfo>> {

    public SendCodeUseCase(String userId, String token, String orderId, String type) {
        super(null);
        setBaseUrl(ApiUrls.payHost);
        setPath("/message/v2.0/sms");
        // Sends the entity as a body; the interceptor set at the end of the constructor declares
        // that body as JSON.
        setMethodPostBody(true);

        List<NameValuePair> entityList = new ArrayList<NameValuePair>();
        entityList.add(new BasicNameValuePair("userId", userId));
        entityList.add(new BasicNameValuePair("token", token));
        entityList.add(new BasicNameValuePair("orderId", orderId));
        entityList.add(new BasicNameValuePair("type", type));
        setEntityList(entityList);
        setDataInterceptor(new JsonHeaderInterceptor(this));
    }

}
