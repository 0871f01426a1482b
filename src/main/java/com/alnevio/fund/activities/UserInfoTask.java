/*
 * Callback task that loads pre-investment info for the given user with that user's id and token,
 * then caches the data the response carries under the main activity's context.
 */
package com.alnevio.fund.activities;

import com.alnevio.fund.api.InvestApi;
import com.alnevio.fund.api.task.callback.CallbackTask;
import com.alnevio.fund.data.cache.ObjectCache;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.account.UserInfo;

final class UserInfoTask extends CallbackTask.TaskCallback {
    
    final MainFragmentActivity activity;
    final UserInfo userInfo;
    
    UserInfoTask(MainFragmentActivity activity, UserInfo _userInfo)
    {
        this.activity = activity;
        this.userInfo = _userInfo;
    }
    
    @Override
    public CmdResponse loadResponse() {
        return InvestApi.getInvestPreInfo(userInfo.getUserId(), userInfo.getToken());
    }
    
    @Override
    public void onResult(CmdResponse result) {
        super.onResult(result);
        // A null result caches nothing; a non-null one has its data passed to the cache even if
        // that data is null.
        if (result != null) {
            ObjectCache.put(activity.context, result.getData());
        }
    }
    
}
