/*
 * Adds the user's token and id as headers on top of the common parameters, plus a random tracking
 * id for each request.
 */
package com.alnevio.rpapi.interceptor;

import com.alnevio.rpapi.params.CommonParams;

import java.util.UUID;

/**
 * 添加认证头部的拦截器
 */
public final class AuthInterceptor extends CommonParamInterceptor {

    @Override
    public final void intercept(RequestFacade request) {
        // Runs first so the query parameters and User-Agent are in place before the auth headers.
        super.intercept(request);
        CommonParams params = CommonParams.getInstance();
        String userId = params.getUserId();
        String token = params.getToken();
        request.addHeader("Authorization", "encrypt " + token);
        request.addHeader("userId", userId);
        request.addHeader("X-Tracking-ID", UUID.randomUUID().toString());
    }
}
