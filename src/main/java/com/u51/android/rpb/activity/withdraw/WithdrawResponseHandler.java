/*
 * Final step of a withdrawal: it receives the withdraw command's result, using the activity as
 * dialog provider, and hands it to onInvestSuccess, which opens the success page and closes the
 * activity.
 */
package com.u51.android.rpb.activity.withdraw;

import com.alnevio.rpapi.model.cmd.bean.response.withdraw.WithdrawResponse;
import com.alnevio.rpapi.request.dialog.DialogProvider;
import com.alnevio.rpapi.subscriber.CmdSubscriber;

final class WithdrawResponseHandler extends CmdSubscriber {

    final WithDrawActivity activity;

    WithdrawResponseHandler(WithDrawActivity activity, DialogProvider dialogProvider) {
        super(dialogProvider);
        this.activity = activity;
    }

    @Override
    public final void onData(Object data) {
        WithdrawResponse response = (WithdrawResponse) data;
        super.onData(response);

        // onInvestSuccess stamps the product type on this response and serializes it for the
        // success page.
        activity.onInvestSuccess(response);
    }
}
