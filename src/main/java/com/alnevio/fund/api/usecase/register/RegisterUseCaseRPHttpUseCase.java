/*
 * Configures a register request against the zhangdan host, putting encrypted credentials, an
 * optional valid value, the platform, the device's MAC address and a version tag into the query
 * string. RegisterResponseParser reads the reply and turns a nonzero result code into an
 * exception.
 */
package com.alnevio.fund.api.usecase.register;

import android.content.Context;
import android.text.TextUtils;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.usecase.RPHttpUseCase;
import com.alnevio.fund.data.model.account.RegisterResponse;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.TripleDesUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class RegisterUseCaseRPHttpUseCase extends RPHttpUseCase<RegisterResponse> {
    
    /**
     * args must hold at least four values in the order username, password, valid, appVersion;
     * fewer throws ArrayIndexOutOfBoundsException.
     */
    public RegisterUseCaseRPHttpUseCase(Context context, String... args) {
        super(RegisterResponse.class);
        super.setBaseUrl(ApiUrls.zhangdanHost);
        super.setPath("/service/user/register.ashx");
        String username = args[0];
        String password = args[1];
        String valid = args[2];
        String appVersion = args[3];
        List<NameValuePair> queryList = new ArrayList<>();
        queryList.add(new BasicNameValuePair("entype", "1"));
        queryList.add(new BasicNameValuePair("from_type", "2"));
        // Username and password are passed through TripleDesUtils.encrypt before being sent, never
        // as plain text here.
        queryList.add(new BasicNameValuePair("username", TripleDesUtils.encrypt(username)));
        queryList.add(new BasicNameValuePair("password", TripleDesUtils.encrypt(password)));
        // valid is left out of the query entirely when it is null or empty.
        if (!TextUtils.isEmpty(valid)) {
            queryList.add(new BasicNameValuePair("valid", valid));
        }
        queryList.add(new BasicNameValuePair("platform", "android"));
        queryList.add(new BasicNameValuePair("macid", AppUtils.getMacAddress(context)));
        // The version is appended to a fixed prefix; an appVersion of 5.2 gives reg_from
        // 51rp_android_v5.2.
        queryList.add(new BasicNameValuePair("reg_from", "51rp_android_v" + appVersion));
        super.setQueryList(queryList);
        super.setResponseTransformer(new RegisterResponseParser(this));
    }
}
