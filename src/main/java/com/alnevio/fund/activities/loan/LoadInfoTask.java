package com.alnevio.fund.activities.loan;

import android.app.Dialog;
import android.content.Context;

import com.alnevio.fund.R;
import com.alnevio.fund.api.CreditApi;
import com.alnevio.fund.data.local.LocalDataStore;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.credit.ImproveTaskInfo;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.util.UiHelper;

/**
 * 重新加载资料完善状态: params are user id and token. A loaded state is stored locally and the
 * rows of the screen are redrawn from it.
 */
final class LoadInfoTask extends AsyncTask {

    final Context context;
    final LoanZhiliaoPreActivity activity;
    private Dialog progressDialog;

    LoadInfoTask(Context context, LoanZhiliaoPreActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    final void startTask(String[] params) {
        execute(params);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        progressDialog = UiHelper.showProgressDialog(context, true, 0, R.string.rp_getting_data);
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        String userId = ((String[]) params)[0];
        String token = ((String[]) params)[1];
        return CreditApi.getImproveTaskInfo(userId, token);
    }

    @Override
    protected final void onPostExecute(Object result) {
        CmdResponse response = (CmdResponse) result;
        super.onPostExecute(response);
        UiHelper.dismissDialog(progressDialog);
        if (response == null) {
            UiHelper.showToast(context, true, R.string.rp_network_error);
        } else if ("0".equals(response.getCode()) && response.getData() != null) {
            activity.userInfo = (ImproveTaskInfo) response.getData();
            new LocalDataStore(context.getApplicationContext()).saveUserInfo(activity.userInfo);
            LoanZhiliaoPreActivity.access$1000(activity);
        } else {
            UiHelper.showToast(context, true, response.getMsg());
        }
    }
}
