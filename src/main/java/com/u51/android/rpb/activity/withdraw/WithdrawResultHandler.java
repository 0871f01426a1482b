/*
 * Handles the pre-withdraw detect command sent by the submit button. After the base class
 * processes the result, it opens the pay-password dialog, whose listener triggers the actual
 * withdraw request.
 */
package com.u51.android.rpb.activity.withdraw;

import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.request.dialog.DialogProvider;
import com.alnevio.rpapi.subscriber.CmdSubscriber;
import com.u51.android.rpb.ui.dialog.PayPasswordDialog;

final class WithdrawResultHandler extends CmdSubscriber {

    final WithDrawActivity activity;

    WithdrawResultHandler(WithDrawActivity activity, DialogProvider dialogProvider) {
        super(dialogProvider);
        this.activity = activity;
    }

    @Override
    public final void onNext(Object data) {
        // super.onNext is not called; every emitted item is cast to CmdResponseEntity and routed
        // through onResult.
        CmdResponseEntity response = (CmdResponseEntity) data;
        onResult(response);
    }

    @Override
    public final void onResult(CmdResponseEntity ce) {
        super.onResult(ce);
        WithDrawActivity withDrawActivity = this.activity;
        // The dialog is shown after every onResult call; nothing here inspects ce.
        PayPasswordDialog pinDialog = new PayPasswordDialog(withDrawActivity);
        pinDialog.setPasswordListener(new PinInputListener(withDrawActivity));
        pinDialog.show();
    }
}
