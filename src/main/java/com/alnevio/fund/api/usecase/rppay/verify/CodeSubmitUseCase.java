/*
 * Builds the PUT request that submits an SMS captcha for a pay order to the pay host's
 * order-confirm path. The user id, token, order id and captcha go into the request entity, while
 * type travels as a query parameter. The reply is decoded as a RestFulResponse of RpPaySubmitInfo.
 */
package com.alnevio.fund.api.usecase.rppay.verify;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.usecase.RPHttpUseCase;
import com.alnevio.fund.api.usecase.rxjava.transformer.RestTransformer;
import com.alnevio.fund.data.model.RestFulResponse;
import com.alnevio.fund.data.model.life.RpPaySubmitInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/*******************************************************************************
 * 短信验证码提交
 ******************************************************************************/

public class CodeSubmitUseCase extends RPHttpUseCase<RestFulResponse<RpPaySubmitInfo>> {

    public CodeSubmitUseCase(String userId, String token, String orderId, String type, String captcha) {
        super(null);
        setBaseUrl(ApiUrls.payHost);
        setPath("/order/v2.0/orderconfirm");
        setMethodPut(true);

        List<NameValuePair> entityList = new ArrayList<NameValuePair>();
        entityList.add(new BasicNameValuePair("userId", userId));
        entityList.add(new BasicNameValuePair("token", token));
        entityList.add(new BasicNameValuePair("orderId", orderId));
        entityList.add(new BasicNameValuePair("captcha", captcha));

        setEntityList(entityList);
        // Here type is sent only on the query string, whereas SendCodeUseCase puts it in the
        // entity.
        List<NameValuePair> queryList = new ArrayList<NameValuePair>();
        queryList.add(new BasicNameValuePair("type", type));
        setQueryList(queryList);

        // RpPaySubmitType is a Gson TypeToken subclass, so RestTransformer gets the generic
        // RpPaySubmitInfo type at runtime despite erasure.
        setResponseTransformer(new RestTransformer<RpPaySubmitInfo>(new RpPaySubmitType(this)));

    }

}
