/*
 * Handles the reply to a delete-card request by its unbind value. A value of 1 means the card is
 * gone, 2 means it cannot be removed yet, and any other value does nothing after the base
 * handling.
 */
package com.u51.android.rpb.card;

import android.app.Activity;

import com.alnevio.rpapi.request.dialog.DialogProvider;
import com.alnevio.rpapi.subscriber.CmdSubscriber;
import com.alnevio.fund.data.model.card.CardDeleteResponse;
import com.alnevio.rptheme.ui.dialog.MessageDialog;
import com.u51.android.rpb.event.card.CardStatusEvent;

import de.greenrobot.event.EventBus;

final class DeleteCardCallback extends CmdSubscriber {

    final DeleteCardPresenter presenter;

    /**
     * Comes from the caller, not the reply, and is echoed to the listener and in CardStatusEvent.
     */
    final long cardId;

    /**
     * Passed unchanged into CardStatusEvent for its subscribers.
     */
    final boolean notifyDeleted;

    DeleteCardCallback(final DeleteCardPresenter presenter,
                       final DialogProvider dialogProvider,
                       final long cardId, boolean notifyDeleted) {
        super(dialogProvider);
        this.presenter = presenter;
        this.cardId = cardId;
        this.notifyDeleted = notifyDeleted;
    }

    @Override
    public void onData(final Object data) {
        final CardDeleteResponse response = (CardDeleteResponse) data;

        super.onData(response);

        // The listener and the event fire even if the activity is gone; only the dialog branches
        // check for it.
        if (response.getUnbind() == 1) {
            if (presenter.listener != null) {
                presenter.listener.onCardDeleted(cardId);
            }
            EventBus.getDefault().post(new CardStatusEvent(cardId, notifyDeleted));
        } else if (response.getUnbind() == 2) {
            // State 1 shows a prompt asking the user to withdraw the remaining balance to this
            // card first, and its right button opens the recharge screen. State 2 shows a
            // single-button notice that the funds are still in transit. Other states show nothing.
            if (response.getState() == 1) {
                Activity activity = presenter.getActivity();
                if (null != activity) {
                    MessageDialog.MessageDialogBuilder b = new MessageDialog.MessageDialogBuilder(presenter.getActivity());
                    b.setTitleText("提示");
                    b.setMessageText("请将星月通和存钱罐中的钱全部提取至该银行卡，到账后再来更换");
                    b.setRightButtonText("去提现");
                    b.setRightButtonListener(new RechargeClickListener(presenter, response, activity));
                    b.show();
                }
            } else if (response.getState() == 2) {
                if (presenter.getActivity() != null) {
                    MessageDialog.MessageDialogBuilder b = new MessageDialog.MessageDialogBuilder(presenter.getActivity());
                    b.setTitleText("提示");
                    b.setMessageText("资产正在旅行中，请耐心等待哦！");
                    b.hideLeftButton();
                    b.show();
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
