/*
 * Checks whether the user's bound card needs re-binding. setUserId and setCardNo must be called
 * before checkCardExpire, which shows a progress dialog, builds a request from those two values
 * and subscribes a CardExpireSubscriber holding that dialog. The subscription is handed to the
 * activity; the subscriber reads callback and stores any re-bind dialog in rebindDialog.
 */
package com.alnevio.fund.activities.bank.card;

import android.app.Dialog;

import com.alnevio.fund.activities.BaseActivity;
import com.alnevio.fund.api.usecase.card.CardExpireUseCase;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.widget.CommonDialog;

import rx.Subscription;

public final class CardExpireChecker {

    final BaseActivity activity;
    CommonDialog rebindDialog;
    private String userId;
    private String cardNo;
    CardExpireListener callback;

    public CardExpireChecker(BaseActivity activity) {
        this.activity = activity;
    }

    public final void checkCardExpire() {
        Dialog dialog = UiHelper.showProgressDialog(this.activity, null, "正在获取数据，请稍后...");
        CardExpireUseCase cardExpireUseCase = new CardExpireUseCase();
        CardExpireUseCase.BindExpireRequest expireRequest = new CardExpireUseCase.BindExpireRequest();
        // The card number goes into the request's amount field and the user ID into its id field.
        expireRequest.setAmount(cardNo);
        expireRequest.setId(userId);
        cardExpireUseCase.setBindExpireRequest(expireRequest);
        Subscription subscription = cardExpireUseCase.subscribe(new CardExpireSubscriber(this, dialog));
        this.activity.addSubscription(subscription);
    }

    public final void setCallback(CardExpireListener listener) {
        this.callback = listener;
    }

    public final void setCardNo(String cardNo2) {
        this.cardNo = cardNo2;
    }

    public final void setUserId(String userId2) {
        this.userId = userId2;
    }

    public interface CardExpireListener {
        void onExpireChecked();
    }
}
