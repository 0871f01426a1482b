package com.alnevio.fund.activities.bank.add;

import com.alnevio.fund.api.InvestApi;
import com.alnevio.fund.api.task.callback.CallbackTask;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.invest.InvestBindCardInfo;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.util.StringUtils;

/**
 * Loads the UnionPay channel's card holder (B001010, params: user id, token); a known real name
 * fills the holder field.
 */
final class BankInfoTask extends AsyncTask {

    final AddBankCardUnionPayActivity activity;

    BankInfoTask(AddBankCardUnionPayActivity activity) {
        this.activity = activity;
    }

    final void runTask(String[] params) {
        execute(params);
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return InvestApi.getBindCardInfo((String) params[0], (String) params[1]);
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute(result);
        CmdResponse response = (CmdResponse) result;
        InvestBindCardInfo info = response != null && "0".equals(response.getCode())
                ? (InvestBindCardInfo) response.getData() : null;
        if (info == null) {
            CallbackTask.showResultError(activity, response);
        } else if (info.getEcoCardInfo() != null && !StringUtils.isEmpty(info.getEcoCardInfo().getRealname())) {
            activity.nameEdit.setText(info.getEcoCardInfo().getRealname());
        }
    }
}
