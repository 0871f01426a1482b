package com.alnevio.fund.activities.invest;

import android.app.Dialog;

import com.alnevio.fund.api.InvestApi;
import com.alnevio.fund.api.task.callback.CallbackTask;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.invest.InvestEarnInfo;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.util.UiHelper;

/**
 * Loads the earnings (userId, token) behind a cancelable progress dialog; cancelling closes the
 * screen.
 */
final class EarnLoadTask extends AsyncTask {

    final InvsetEarnActivity activity;

    Dialog progressDialog;

    EarnLoadTask(InvsetEarnActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        progressDialog = UiHelper.showProgressDialog(activity, null, "正在获取数据，请稍后...");
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnCancelListener(new EarnCancelListener(activity));
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        String[] args = (String[]) params;
        return InvestApi.getInvestEarn(args[0], args[1], "", "30");
    }

    @Override
    protected final void onPostExecute(Object result) {
        CmdResponse response = (CmdResponse) result;
        super.onPostExecute(response);
        UiHelper.dismissDialog(progressDialog);
        CallbackTask.showResultError(activity, response);
        if (response != null && "0".equals(response.getCode())) {
            activity.profitData = (InvestEarnInfo) response.getData();
        }
        activity.adapter.refresh();
        activity.updateProfit(activity.selectedType);
    }
}
