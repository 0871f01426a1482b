package com.alnevio.fund.activities.bank;

import com.alnevio.fund.api.usecase.banklist.GetBankListUseCCase;
import com.alnevio.fund.api.usecase.rxjava.callback.SimpleCallback;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.mulitebank.BankCardInfo;
import com.alnevio.fund.util.UiHelper;

import java.util.List;

/**
 * Loads the user's cards (B000253) into the list.
 */
final class LoadBankListTask extends SimpleCallback<CmdResponse<List<BankCardInfo>>> {

    final BankListActivity activity;

    LoadBankListTask(BankListActivity activity) {
        this.activity = activity;
    }

    final void executeTask(String userId, String token) {
        GetBankListUseCCase.BankListRequest request = new GetBankListUseCCase.BankListRequest();
        request.setUserId(userId);
        request.setToken(token);
        request.setType("0");
        activity.addSubscription(new GetBankListUseCCase(request).subscribe(this));
    }

    @Override
    public final void onNext(CmdResponse<List<BankCardInfo>> response) {
        if (response != null) {
            activity.adapter.setCards(response.getData());
        }
    }

    @Override
    public final void onError(int code, String msg) {
        UiHelper.showToast(activity, false, msg);
    }
}
