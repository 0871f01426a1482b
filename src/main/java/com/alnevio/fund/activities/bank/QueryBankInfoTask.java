package com.alnevio.fund.activities.bank;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdRequest;
import com.alnevio.fund.api.task.callback.CallbackTask;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.bank.CardBinInfo;
import com.alnevio.fund.global.AsyncTask;

import java.util.HashMap;
import java.util.Map;

/**
 * Looks up the bank and card type of a card number (B000213, sent as the session's user; params: user id, session id, card
 * number) and keeps them for the submit.
 */
final class QueryBankInfoTask extends AsyncTask {

    final AddBankCardActivity activity;

    QueryBankInfoTask(AddBankCardActivity activity) {
        this.activity = activity;
    }

    final void executeTask(String... params) {
        execute((Object[]) params);
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        Map<String, String> data = new HashMap<String, String>();
        data.put("card_no", (String) params[2]);
        return CmdRequest.postCommand(ApiUrls.rpXv3Url, "B000213", data, CardBinInfo.class);
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute(result);
        CmdResponse response = (CmdResponse) result;
        if (response != null && "0".equals(response.getCode()) && response.getData() != null) {
            activity.cardType = (CardBinInfo) response.getData();
            activity.bankQueryButton.setText("01".equals(activity.cardType.getCardType()) ? "储蓄卡" : "信用卡");
        } else {
            CallbackTask.showResultError(activity, response);
        }
    }
}
