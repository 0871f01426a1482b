package com.alnevio.fund.activities.me;

import com.alnevio.fund.api.CreditApi;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.global.AsyncTask;

/**
 * Asks for the user's credit status (userId, token; U000006); a successful answer refreshes the
 * credit and task rows.
 */
final class CreditStatusTask extends AsyncTask {

    final ImproveRPActivity activity;

    CreditStatusTask(ImproveRPActivity activity) {
        this.activity = activity;
    }

    final void executeTask(String[] params) {
        execute((Object[]) params);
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
        if (response != null && "0".equals(response.getCode())) {
            activity.updateCreditStatus();
            activity.updateTaskStatus();
        }
    }
}
