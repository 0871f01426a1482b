package com.alnevio.fund.activities.me;

import com.alnevio.fund.api.CreditApi;
import com.alnevio.fund.api.task.callback.CallbackTask;
import com.alnevio.fund.data.local.LocalDataStore;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.credit.ImproveTaskInfo;
import com.alnevio.fund.global.AsyncTask;

/**
 * Loads the improve-task state (userId, token; G001005), keeps it in the local store and redraws
 * the rows.
 */
final class UserStatusTask extends AsyncTask {

    final ImproveRPActivity activity;

    UserStatusTask(ImproveRPActivity activity) {
        this.activity = activity;
    }

    final void executeTask(String[] params) {
        execute((Object[]) params);
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        String[] args = (String[]) params;
        return CreditApi.getImproveTaskInfo(args[0], args[1]);
    }

    @Override
    protected final void onPostExecute(Object result) {
        CmdResponse response = (CmdResponse) result;
        super.onPostExecute(response);
        CallbackTask.showResultError(activity, response);
        if (response != null && "0".equals(response.getCode()) && response.getData() != null) {
            activity.userInfo = (ImproveTaskInfo) response.getData();
            new LocalDataStore(activity).saveUserInfo(activity.userInfo);
            activity.updateAuthStatus();
            activity.updateCreditStatus();
        }
    }
}
