/*
 * After the password dialog verifies, asks the activity's cardController to unbind the card by its
 * id and unbind type. The verified password and device id are not passed on.
 */
package com.alnevio.fund.activities.bank;

import com.alnevio.fund.activities.loan.PasswordVerifyDialog;
import com.alnevio.fund.data.model.mulitebank.BankCardInfo;

final class UnbindCardCallback implements PasswordVerifyDialog.PasswordVerifyListener {
    final MultiBankCardActivity activity;
    final BankCardInfo cardInfo;

    UnbindCardCallback(final MultiBankCardActivity activity, final BankCardInfo cardInfo) {
        this.activity = activity;
        this.cardInfo = cardInfo;
    }

    @Override
    public final void onVerified(String password, String deviceId) {
        activity.cardController.unbindCard(cardInfo.getId(), cardInfo.getUnbindType());
    }
}
