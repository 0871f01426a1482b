/*
 * Sends a delete-card request for one card id and unbind type, and lets DeleteCardCallback handle
 * the reply and notify the listener set here.
 */
package com.u51.android.rpb.card;

import android.app.Activity;

import com.alnevio.rpapi.subscriber.ActivityRequestDelegate;
import com.alnevio.rpapi.model.cmd.bean.requst.card.DeleteCardRequest;
import com.alnevio.rpapi.params.cmd.card.DeleteCardCmd;

/**
 * 解绑银行卡
 */
public  final class DeleteCardPresenter extends ActivityRequestDelegate {

    DeleteCardListener listener;

    public DeleteCardPresenter(final Activity activity) {
        super(activity);
    }

    public  final void setListener(final DeleteCardListener listener) {
        this.listener = listener;
    }

    public  final void deleteCard(final long cardId,final int unbindType,boolean notifyDeleted) {
        DeleteCardRequest deleteCardRequest = new DeleteCardRequest();
        deleteCardRequest.setCardId(cardId);
        deleteCardRequest.setUnbindType(unbindType);
        DeleteCardCmd deleteCardCmd = new DeleteCardCmd();
        deleteCardCmd.setData(deleteCardRequest);
        // The presenter acts as its own dialog provider, and cardId and notifyDeleted travel in
        // the callback, which reports them back after a successful delete.
        deleteCardCmd.subscribePrimary(new DeleteCardCallback(this, this, cardId,notifyDeleted));
    }

    public interface DeleteCardListener{
        void onCardDeleted(long cardId);
    }

}
