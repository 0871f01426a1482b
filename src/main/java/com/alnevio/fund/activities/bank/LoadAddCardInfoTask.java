package com.alnevio.fund.activities.bank;

import com.alnevio.fund.api.InvestApi;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.bank.CardHolderInfo;
import com.alnevio.fund.data.model.invest.InvestBindCardInfo;
import com.alnevio.fund.global.AsyncTask;

/**
 * Loads the card holder of the pay channel (B001010, params: user id, session id): its card number
 * and phone. Without them the screen offers to leave or retry.
 */
final class LoadAddCardInfoTask extends AsyncTask {

    final AddBankCardActivity activity;

    LoadAddCardInfoTask(AddBankCardActivity activity) {
        this.activity = activity;
    }

    final void executeTask(String... params) {
        execute((Object[]) params);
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
        if (info != null && info.getEcoCardInfo() != null) {
            InvestBindCardInfo.BindCardInfo card = info.getEcoCardInfo();
            activity.bankInfo = new CardHolderInfo(card.getCardno(), card.getMobile());
        } else {
            activity.showRetryDialog(response != null && response.getMsg() != null ? response.getMsg() : "获取持卡人信息失败");
        }
    }
}
