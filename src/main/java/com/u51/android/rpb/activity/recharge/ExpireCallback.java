/*
 * Handles the card check sent before a recharge and picks the next step from the response. A zero
 * business code opens the payment password dialog, whose listener stores the password and submits
 * the recharge. Otherwise a zero rebind flag only toasts the server message. Any other flag shows
 * a dialog whose re-authenticate button leads to card rebinding.
 */
package com.u51.android.rpb.activity.recharge;

import com.alnevio.common.ToastUtil;
import com.alnevio.rpapi.model.cmd.bean.response.card.CardExpireResponse;
import com.alnevio.rpapi.request.dialog.DialogProvider;
import com.alnevio.rpapi.subscriber.CmdSubscriber;
import com.alnevio.rptheme.ui.dialog.MessageDialog;
import com.u51.android.rpb.ui.dialog.PayPasswordDialog;

final class ExpireCallback extends CmdSubscriber {
    final RechargeActivity activity;

    ExpireCallback(RechargeActivity activity, DialogProvider dialogProvider) {
        super(dialogProvider);
        this.activity = activity;
    }

    @Override
    public final void onData(Object data) {
        CardExpireResponse response = (CardExpireResponse) data;
        super.onData(response);

        if (response.getBizCode() == 0) {
            PayPasswordDialog passwordDialog = new PayPasswordDialog(this.activity);
            passwordDialog.setPasswordListener(new PayPasswordListener(this.activity));
            passwordDialog.show();
        } else if (response.getNeedReBindCard() == 0) {
            ToastUtil.showToast(RechargeActivity.getAppContext(), response.getBizMsg());
        } else {
            MessageDialog.MessageDialogBuilder messageDialog = new MessageDialog.MessageDialogBuilder(this.activity);
            messageDialog.setMessageText(response.getRebindcardHintMsg());
            // The listener gets both the response and the builder, so it can read the card details
            // and dismiss this dialog itself.
            messageDialog.setRightButton("重新认证", new RebindClickListener(this, response, messageDialog));
            messageDialog.show();
        }
    }
}
