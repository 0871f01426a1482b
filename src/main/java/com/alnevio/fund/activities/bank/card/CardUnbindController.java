/*
 * Sends a card-delete request for one card behind a progress dialog and hands the response to
 * UnbindResultSubscriber, which reports a finished unbind through the registered UnbindCallback.
 * The subscription is registered with the owning activity through addSubscription.
 */
package com.alnevio.fund.activities.bank.card;

import android.app.Dialog;

import com.alnevio.fund.activities.BaseActivity;
import com.alnevio.fund.api.usecase.card.CardDeleteUseCase;
import com.alnevio.fund.util.UiHelper;

import rx.Subscription;

public final class CardUnbindController {
    final BaseActivity activity;
    UnbindCallback listener;
    public final void setListener(UnbindCallback listener){this.listener = listener;}
    public CardUnbindController(BaseActivity activity) {this.activity = activity;}

    /**
     * The progress dialog goes to the subscriber, which closes it on error or completion; unbind
     * is passed unchanged as the unbind type.
     */
    public final void unbindCard(long cardId, int unbind) {
        Dialog progressDialog = UiHelper.showProgressDialog(this.activity, null, "正在获取数据，请稍后...");
        CardDeleteUseCase useCase = new CardDeleteUseCase();
        useCase.setCardId(cardId);
        useCase.setUnbindType(unbind);
        Subscription subscription = useCase.subscribe(new UnbindResultSubscriber(this, cardId, progressDialog));
        this.activity.addSubscription(subscription);
    }

    public interface UnbindCallback{
        public void onUnbound(long cardId);
    }
}
