/*
 * Loads the score home page data in two steps: loadResponse fetches it for the session user, and
 * onResult caches a successful result and redraws the fragment. The view is always drawn from the
 * cache, so a failed request still shows the last stored data.
 */
package com.alnevio.fund.activities.life;

import com.alnevio.fund.api.LifeApi;
import com.alnevio.fund.api.task.callback.CallbackTask;
import com.alnevio.fund.data.cache.ObjectCache;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.life.LifeHomePageInfo;
import com.alnevio.fund.global.UserSession;

/**
 * 人品总分的数据加载异步任务。
 */
final class RPScoreDataTask extends CallbackTask.TaskCallback {
    final RPScoreFragment fragment;

    RPScoreDataTask(RPScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final CmdResponse loadResponse() {
        // With no logged-in user no request is made, and onResult receives null.
        CmdResponse response = null;
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        if (userInfo != null) {
            response = LifeApi.getLifeHomePage(userInfo.getUserId(), userInfo.getToken());
        }
        return response;
    }

    @Override
    public final void onResult(CmdResponse response) {
        // The refresh state ends before the activity check, so the pull indicator stops even when
        // the fragment has no activity.
        fragment.listView.onRefreshComplete();
        fragment.loading = false;
        if (fragment.activity == null) {
            return;
        }
        // Only code "0" counts as success; any other code, or null data, leaves the cache as it
        // was.
        if (response != null && "0".equals(response.getCode())) {
            fragment.homePageInfo = (LifeHomePageInfo) response.getData();
            // 缓存Data对象到持久化存储
            if (fragment.homePageInfo != null) {
                ObjectCache.put(fragment.activity, fragment.homePageInfo);
            }
        }
        CallbackTask.showResultError(fragment.activity, response);
        // 重新从持久化存储读取
        fragment.homePageInfo = ObjectCache.get(fragment.activity, LifeHomePageInfo.class);
        // 更新视图
        fragment.updateView();
    }
}
