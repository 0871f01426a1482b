package com.alnevio.fund.activities.me;

import android.app.Dialog;
import android.content.Intent;

import com.alnevio.fund.api.CreditApi;
import com.alnevio.fund.api.task.callback.CallbackTask;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.util.UiHelper;

/**
 * Checks the credit status (userId, token) before the Zhima credit screen opens; a failed check
 * only shows its error.
 */
final class CreditQueryTask extends AsyncTask {

    final ImproveRPActivity activity;

    private Dialog progressDialog;

    CreditQueryTask(ImproveRPActivity activity) {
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
        String[] args = (String[]) params;
        return CreditApi.queryUserStatus(args[0], args[1]);
    }

    @Override
    protected final void onPostExecute(Object result) {
        CmdResponse response = (CmdResponse) result;
        super.onPostExecute(response);
        UiHelper.dismissDialog(progressDialog);
        CallbackTask.showResultError(activity, response);
        if (response != null && "0".equals(response.getCode())) {
            Intent intent = new Intent();
            intent.setClass(activity, ZhimaFengActivity.class);
            activity.startActivity(intent);
        }
    }
}
