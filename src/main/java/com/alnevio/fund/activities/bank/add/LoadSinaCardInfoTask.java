package com.alnevio.fund.activities.bank.add;

import com.alnevio.fund.api.InvestApi;
import com.alnevio.fund.api.task.callback.CallbackTask;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.bank.CardHolderInfo;
import com.alnevio.fund.data.model.invest.InvestBindCardInfo;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.util.StringUtils;

/**
 * Loads the Sina channel's card holder (B001010, params: user id, session id) and fills the holder,
 * bank and area on the screen.
 */
final class LoadSinaCardInfoTask extends AsyncTask {

    final AddBankCardSinaActivity activity;

    LoadSinaCardInfoTask(AddBankCardSinaActivity activity) {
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
        if (info == null) {
            CallbackTask.showResultError(activity, response);
        } else if (info.getSinaCardInfo() != null) {
            InvestBindCardInfo.BindCardInfo card = info.getSinaCardInfo();
            activity.bankInfo = new CardHolderInfo(card.getCardno(), card.getMobile());
            activity.holderNameView.setText(StringUtils.nullToEmpty(card.getRealname()));
            activity.bankNameView.setText(StringUtils.nullToEmpty(card.getBankName()));
            if (!StringUtils.isEmpty(card.getCity())) {
                activity.province = card.getProvice();
                activity.city = card.getCity();
                activity.areaView.setText(card.getProvice() + " " + card.getCity());
            }
        }
    }
}
