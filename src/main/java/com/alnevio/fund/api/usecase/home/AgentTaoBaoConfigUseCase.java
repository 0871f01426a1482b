/*
 * Sets up a request for the e-commerce configuration item map on the API host. It attaches the
 * current session's user ID and token through an auth header interceptor and turns the response
 * into a single user-agent string with AgentTaoBaoConfigTransformer.
 */
package com.alnevio.fund.api.usecase.home;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.usecase.RPHttpUseCase;
import com.alnevio.fund.api.usecase.interceptor.AuthHeaderInterceptor;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.global.UserSession;

/** 获取代理配置项列表 */
public class AgentTaoBaoConfigUseCase extends RPHttpUseCase<String> {
    public AgentTaoBaoConfigUseCase() {
        super(null);

        String baseUrl = ApiUrls.apiHost;
        String path = "/mailconf/api/v1/configurationItems/parent/ecommerce/items/map";
        super.setBaseUrl(baseUrl);
        super.setPath(path);

        // When no user is logged in, both values stay empty strings and the interceptor is still
        // installed with them.
        String userId = "", token = "";
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        if (null != userInfo) {
            userId = userInfo.getUserId();
            token = userInfo.getToken();
        }

        /** 请求拦截器 */
        setDataInterceptor(new AuthHeaderInterceptor(userId, token));
        /** 返回值拦截器 */
        setResponseTransformer(new AgentTaoBaoConfigTransformer(this));
    }

}
