/*
 * Carries out the delete choice from the long-press menu by asking for the password. Once the
 * password is verified, UnbindCardCallback unbinds the card through the activity's controller.
 */
package com.alnevio.fund.activities.bank;

import android.content.DialogInterface;

import com.alnevio.fund.activities.loan.PasswordVerifyDialog;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.mulitebank.BankCardInfo;
import com.alnevio.fund.global.UserSession;

final class DeleteCardClickListener implements DialogInterface.OnClickListener {
    final BankCardInfo cardInfo;
    final BankCardItemLongClickListener parent;

    DeleteCardClickListener(BankCardItemLongClickListener parent, BankCardInfo cardInfo) {
        this.parent = parent;
        this.cardInfo = cardInfo;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Index 0 is the only item, the delete entry built by BankCardItemLongClickListener.
        if (which == 0) {
            MultiBankCardActivity activity = parent.activity;
            BankCardInfo card = this.cardInfo;
            UserInfo userInfo = UserSession.getInstance().getUserInfo();
            // No dialog is shown while the activity is finishing or when no user is logged in.
            if (!activity.isFinishing() && card != null && userInfo != null) {
                PasswordVerifyDialog.show(activity, new UnbindCardCallback(activity, card));
            }
        }
    }
}
