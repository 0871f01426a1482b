package com.alnevio.fund.activities;

import android.view.View;

import com.alnevio.fund.api.task.callback.CallbackTask;
import com.alnevio.fund.data.cache.ObjectCache;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.me.MeNewInfo;

/**
 * “我的”tab 的小红点：缓存的我的页信息中有未读活动（welfare.redpoint 为 1）时显示
 */
final class MeTabRequest extends CallbackTask.TaskCallback {

    final MainFragmentActivity activity;

    MeTabRequest(MainFragmentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(CmdResponse result) {
        super.onResult(result);
        if (activity.meRedPoint == null) {
            return;
        }
        MeNewInfo meInfo = ObjectCache.get(activity.context, MeNewInfo.class);
        boolean show = meInfo != null && meInfo.getWelfare() != null
                && meInfo.getWelfare().getRedpoint() == 1;
        activity.meRedPoint.setVisibility(show ? View.VISIBLE : View.GONE);
    }

}
