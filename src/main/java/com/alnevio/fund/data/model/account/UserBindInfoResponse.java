/*
 * Adds a map of UserBindInfo entries keyed by string to BaseHttpResponse.
 */
package com.alnevio.fund.data.model.account;

import com.alnevio.fund.data.model.BaseHttpResponse;

import java.util.Map;

public class UserBindInfoResponse extends BaseHttpResponse {

    private Map<String, UserBindInfo> userBindInfoMap;

    /**
     * Hands back the stored map itself, so edits by a caller change this response; it is null
     * until set.
     */
    public Map<String, UserBindInfo> getUserBindInfoHashMap() {
        return userBindInfoMap;
    }

    public void setUserBindInfoMap(Map<String, UserBindInfo> userBindInfoMap) {
        this.userBindInfoMap = userBindInfoMap;
    }
}
