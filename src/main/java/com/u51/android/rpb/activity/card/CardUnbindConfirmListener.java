/*
 * Runs the card unbind once the pay-password dialog reports an entered password. It passes the
 * card's id, unbind type and first-withdraw flag to the activity's DeleteCardPresenter, whose
 * listener is the activity.
 */
package com.u51.android.rpb.activity.card;

import com.alnevio.rpapi.model.cmd.bean.response.card.CardEntity;
import com.u51.android.rpb.ui.dialog.PayPasswordDialog;

final class CardUnbindConfirmListener implements PayPasswordDialog.PasswordListener {
    final CardManageActivity activity;
    final CardEntity cardEntity;

    CardUnbindConfirmListener(CardManageActivity activity, CardEntity cardEntity) {
        this.activity = activity;
        this.cardEntity = cardEntity;
    }

    @Override
    public final void onPasswordEntered(String password) {
        activity.presenter.deleteCard(cardEntity.getId(),
                cardEntity.getUnbindType(), cardEntity.isFirstWithdraw());
    }
}
