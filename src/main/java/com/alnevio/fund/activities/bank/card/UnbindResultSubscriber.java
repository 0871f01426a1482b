/*
 * Receives the card-delete response and decides what the user sees. A null response, a code other
 * than "0" or missing data each end in a toast. Otherwise the payload's unbind and state fields
 * choose between notifying the controller's listener, a withdraw-first prompt and a waiting
 * notice. The progress dialog from CardUnbindController is closed only in onError and onComplete,
 * never in onNext.
 */
package com.alnevio.fund.activities.bank.card;

import android.app.Dialog;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.loan.LoanStateDialog;
import com.alnevio.fund.api.usecase.rxjava.callback.SimpleCallback;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.card.CardDeleteResponse;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.widget.CommonDialog;

final class UnbindResultSubscriber extends SimpleCallback {
    final CardUnbindController owner;
    final long cardId;
    final Dialog dialog;

    UnbindResultSubscriber(CardUnbindController owner, long cardId, Dialog dialog) {
        this.owner = owner;
        this.cardId = cardId;
        this.dialog = dialog;
    }

    @Override
    public final void onNext(Object obj) {
        CmdResponse response = (CmdResponse) obj;
        if (response == null) {
            UiHelper.showToast(this.owner.activity, true, R.string.rp_network_error);
        } else if (!"0".equals(response.getCode())) {
            UiHelper.showToast(this.owner.activity, true, response.getMsg());
        } else {
            if (response.getData() == null) {
                UiHelper.showToast(this.owner.activity, true, R.string.rp_network_error);
                return;
            }
            /*user replace card,begin*/
            CardDeleteResponse cardDeleteResponse = (CardDeleteResponse) response.getData();
            // unbind 1 means the card is gone, so the listener, if set, receives the same card id
            // that started the request.
            if (cardDeleteResponse.getUnbind() == 1) {
                if (this.owner.listener != null) {
                    this.owner.listener.onUnbound(cardId);
                }

            } else if (cardDeleteResponse.getUnbind() == 2) {
                if (cardDeleteResponse.getState() == 1) {
                    // The prompt is skipped when the activity is gone or finishing, because
                    // Android cannot show a dialog on a finishing activity.
                    if (!(this.owner.activity == null || this.owner.activity.isFinishing())) {
                        CommonDialog dialog2 = new CommonDialog(this.owner.activity);
                        dialog2.setTitleText("提示");
                        dialog2.setMessage("请将人品宝和存钱罐中的钱全部提取至该银行卡，到账后再来更换");
                        dialog2.setLeftButtonText("取消");
                        dialog2.setRightButtonText("去提现");
                        dialog2.showMiddleLine();
                        // The click listener keeps the whole response so that its withdraw button
                        // can pass the balance on.
                        dialog2.setOnButtonClickListener(new UnbindDialogClickListener(this.owner, cardDeleteResponse));
                        dialog2.setCancelable(false);
                        dialog2.show();
                    }
                } else if (cardDeleteResponse.getState() == 2) {
                    if (this.owner.activity != null) {
                        LoanStateDialog ld = new LoanStateDialog(this.owner.activity);
                        ld.setTitle("提示");
                        ld.setMessage("资产正在旅行中，请耐心等待哦！");
                        ld.setButtonText("确定");
                        ld.setCancelable(false);
                        // The notice cannot be cancelled, so it closes only through its button;
                        // that dismissal finishes the activity through UnbindDismissListener.
                        ld.setOnDismissListener(new UnbindDismissListener(this.owner));
                        ld.show();
                    }
                }
            }
            /*user replace card,end*/
        }

    }

    @Override
    public final void onError(int code, String msg) {
        // The error code is ignored; only the message is shown, and then the progress dialog is
        // closed.
        UiHelper.showToast(this.owner.activity, false, msg);
        UiHelper.dismissDialog(this.dialog);
    }

    @Override
    public final void onComplete() {
        UiHelper.dismissDialog(this.dialog);
    }


}
