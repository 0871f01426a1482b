/*
 * Handles the card-expiry response for a CardExpireChecker. After dismissing the progress dialog
 * it either reports an error, notifies the checker's callback that the card is usable, shows the
 * server's business message, or offers a re-bind dialog whose buttons RebindDialogListener
 * handles. onError and onComplete also dismiss the dialog.
 */
package com.alnevio.fund.activities.bank.card;

import android.app.Dialog;

import com.alnevio.fund.R;
import com.alnevio.fund.api.usecase.rxjava.callback.SimpleCallback;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.rpapi.model.cmd.bean.response.card.CardExpireResponse;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.widget.CommonDialog;

final class CardExpireSubscriber extends SimpleCallback {

    final CardExpireChecker owner;
    final Dialog progressDialog;

    CardExpireSubscriber(CardExpireChecker cardExpireChecker, Dialog dialog) {
        this.owner = cardExpireChecker;
        this.progressDialog = dialog;
    }

    @Override
    public final void onNext(Object result) {
        CmdResponse cmdResponse = (CmdResponse) result;
        // With no owner activity nothing happens here, not even dismissal of the progress dialog.
        if (this.owner.activity != null) {
            UiHelper.dismissDialog(this.progressDialog);
            if (cmdResponse == null) {
                UiHelper.showToast(this.owner.activity, true, R.string.rp_network_error);
            } else if (!"0".equals(cmdResponse.getCode())) {
                UiHelper.showToast(cmdResponse.getMsg());
            } else if (cmdResponse.getData() != null) {
                CardExpireResponse expireResponse = (CardExpireResponse) cmdResponse.getData();
                // bizCode 0 means the check passed. Otherwise a needReBindCard of 0 only shows the
                // business message, and any other value opens the re-bind dialog.
                if (expireResponse.getBizCode() == 0) {
                    if (this.owner.callback != null) {
                        this.owner.callback.onExpireChecked();
                    }
                } else if (expireResponse.getNeedReBindCard() == 0) {
                    UiHelper.showToast(expireResponse.getBizMsg());
                } else {
                    CardExpireResponse.CardInfoEntity cardInfo = expireResponse.getCardInfo();
                    // Stored on the checker, so the dialog stays reachable from it after onNext
                    // returns.
                    this.owner.rebindDialog = new CommonDialog(this.owner.activity);
                    this.owner.rebindDialog.setLeftButtonText("取消");
                    this.owner.rebindDialog.setRightButtonText("重新认证");
                    this.owner.rebindDialog.setMessage(StringUtils.nullToEmpty(expireResponse.getRebindcardHintMsg()));
                    this.owner.rebindDialog.setOnButtonClickListener(
                            new RebindDialogListener(this, cardInfo));
                    this.owner.rebindDialog.show();
                }
            } else if (this.owner.callback != null) {
                this.owner.callback.onExpireChecked();
            }
        }
    }

    @Override
    public final void onError(int code, String msg) {
        UiHelper.showToast(this.owner.activity, false, msg);
        UiHelper.dismissDialog(this.progressDialog);
    }

    @Override
    public final void onComplete() {
        UiHelper.dismissDialog(this.progressDialog);
    }
}
