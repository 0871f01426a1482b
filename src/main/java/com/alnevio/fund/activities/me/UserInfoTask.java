package com.alnevio.fund.activities.me;

import android.app.Dialog;

import com.alnevio.fund.data.local.LocalDataStore;
import com.alnevio.fund.data.model.me.PersonInfo;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.util.UiHelper;

/**
 * Reloads the person info (userId, token) from the local store off the UI thread, then redraws
 * the screen; with nothing stored the user may retry or leave.
 */
final class UserInfoTask extends AsyncTask {

    final PersonInfoActivity activity;

    private Dialog progressDialog;

    UserInfoTask(PersonInfoActivity activity) {
        this.activity = activity;
    }

    final void executeTask(String[] params) {
        execute((Object[]) params);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        progressDialog = UiHelper.showProgressDialog(activity, null, "正在获取数据，请稍后...");
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return new LocalDataStore(activity).getPersonInfo();
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute(result);
        UiHelper.dismissDialog(progressDialog);
        if (result == null) {
            activity.showRetryDialog("获取个人信息失败");
            return;
        }
        activity.personInfo = (PersonInfo) result;
        activity.updatePersonInfo();
    }
}
