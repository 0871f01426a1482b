/*
 * Keeps the current user id and opens a cache client and a settings store named after that user.
 * The last user id is saved in a store named "userId", so a new holder with no id set resumes the
 * previous user.
 */
package com.alnevio.rpapi.context;

import android.content.Context;
import android.text.TextUtils;

import com.alnevio.core.ApiClient;
import com.alnevio.core.ApiSettings;
import com.alnevio.rpapi.params.CommonParams;

/**
 * ================================================
 * 会话的持有者，存储会话相关的内容
 * ================================================
 */
public final class SessionHolder {

    private String userId;

    private ApiClient cache;

    private ApiSettings preferences;

    public SessionHolder() {
        initStorage();
    }

    public final void setUserId(String userId) {
        // Empty or unchanged ids are ignored, so storage is reopened only when the user really
        // changes.
        if (!TextUtils.isEmpty(userId) && !userId.equals(this.userId)) {
            this.userId = userId;
            initStorage();
        }
    }

    private void initStorage() {
        Context context = CommonParams.getInstance().getContext();
        // Without a context nothing is read or opened, and cache and preferences keep their old
        // values.
        if (context != null) {
            String fileName = "userId";
            ApiSettings sp = new ApiSettings(context, fileName);
            String defaultUserId = sp.getString(fileName, "");
            // 未设置用户时沿用上次保存的用户
            if (TextUtils.isEmpty(userId)) {
                userId = defaultUserId;
            }
            sp.putString(fileName, userId);
            // With no current or saved user, no per-user stores are opened.
            if (!TextUtils.isEmpty(userId)) {
                fileName = userId;
                cache = new ApiClient(context, fileName);
                preferences = new ApiSettings(context, fileName);
            }
        }
    }

    public final ApiClient getCache() {
        return cache;
    }

    public final ApiSettings getPreferences() {
        return preferences;
    }
}
