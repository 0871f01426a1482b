/*
 * Handles the re-authenticate button of the rebind dialog. It dismisses the dialog and opens the
 * add card screen, filled with the card holder's details from the card check response.
 */
package com.u51.android.rpb.activity.recharge;

import android.content.Intent;
import android.view.View;

import com.alnevio.rpapi.model.cmd.bean.response.card.CardExpireResponse;
import com.alnevio.rptheme.ui.dialog.MessageDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.u51.android.rpb.activity.card.AddCardActivity;

final class RebindClickListener implements View.OnClickListener {
    final ExpireCallback parent;
    final CardExpireResponse response;
    final MessageDialog.MessageDialogBuilder dialog;

    RebindClickListener(ExpireCallback parentHandler, CardExpireResponse response, MessageDialog.MessageDialogBuilder dialog) {
        this.parent = parentHandler;
        this.response = response;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        // When getActivity() returns null the host is treated as gone and the tap is ignored.
        if (this.parent.activity.getActivity() != null) {
            CardExpireResponse.CardInfoEntity cardInfo = this.response.getCardInfo();
            // Without card details the tap does nothing, and the dialog stays open.
            if (cardInfo != null) {
                this.dialog.dismiss();
                Intent addCardIntent = new Intent();
                addCardIntent.setClass(this.parent.activity.getActivity(), AddCardActivity.class);
                // The name, card number, city, identity, mobile and province travel under these
                // keys, so the add card screen has to read them with the same names.
                addCardIntent.putExtra("realName", cardInfo.getRealName());
                addCardIntent.putExtra("cardNo", cardInfo.getCardNo());
                addCardIntent.putExtra("city", cardInfo.getCity());
                addCardIntent.putExtra("identity", cardInfo.getIdentity());
                addCardIntent.putExtra("mobile", cardInfo.getMobile());
                addCardIntent.putExtra("province", cardInfo.getProvince());
                this.parent.activity.getActivity().startActivity(addCardIntent);
            }
        }
    }
}
