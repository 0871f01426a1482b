/*
 * Checks whether a user id and login token are still valid and, if they are, whether the account's
 * mobile number still matches the one given. The request sends user_id and token as query pairs,
 * and TokenCheckTransformer parses the reply. buildObservable then chains TokenCheckFlatMap, so
 * subscribers receive one final TokenCheckResult.
 */
package com.alnevio.fund.api.usecase.user;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.usecase.RPHttpUseCase;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import rx.Observable;

public class TokenCheckUseCase extends RPHttpUseCase<TokenCheckUseCase.TokenCheckResult> {
    /**
     * UserInfoValidator compares this with the mobile in the fetched user info, reading it through
     * TokenCheckFlatMap.useCase.
     */
    String mobile;

    public TokenCheckUseCase(String user_id, String token, String mobile) {
        super(null);
        super.setBaseUrl(ApiUrls.zhangdanHost);
        super.setPath("/service/user/check_logintoken.ashx");
        this.mobile = mobile;

        List<NameValuePair> queries = new ArrayList<NameValuePair>();
        queries.add(new BasicNameValuePair("user_id", user_id));
        queries.add(new BasicNameValuePair("token", token));
        setQueryList(queries);
        setResponseTransformer(new TokenCheckTransformer(this));
    }

    @Override
    public Observable<TokenCheckResult> buildObservable() {
        return super.buildObservable().flatMap(new TokenCheckFlatMap(this));
    }


    public static final class TokenCheckResult {
        public boolean success;
        public String message;
    }

}
