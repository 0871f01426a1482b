/*
 * Handles the buttons of the re-bind dialog shown by CardExpireSubscriber. On button index 1 it
 * opens AddBankCardActivity prefilled with the card's details, using the extra keys that activity
 * reads in onCreate. Holder name, card number, identity and mobile go through AppUtils.rsaDecrypt
 * first; city and province are passed as received.
 */
package com.alnevio.fund.activities.bank.card;

import android.content.DialogInterface;
import android.content.Intent;

import com.alnevio.rpapi.model.cmd.bean.response.card.CardExpireResponse;
import com.alnevio.fund.util.AppUtils;

final class RebindDialogListener implements DialogInterface.OnClickListener {

    final CardExpireSubscriber subscriber;
    final CardExpireResponse.CardInfoEntity cardInfo;

    RebindDialogListener(CardExpireSubscriber cardExpireSubscriber,
            CardExpireResponse.CardInfoEntity cardInfoEntity) {
        this.subscriber = cardExpireSubscriber;
        this.cardInfo = cardInfoEntity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int buttonIndex) {
        // Any other button index does nothing here.
        if (buttonIndex == 1) {
            // Without an owner activity, no screen is started.
            if (this.subscriber.owner.activity != null) {
                Intent bindCardIntent = new Intent();
                bindCardIntent.setClass(this.subscriber.owner.activity, AddBankCardActivity.class);
                bindCardIntent.putExtra("realname", AppUtils.rsaDecrypt(this.cardInfo.getRealName()));
                bindCardIntent.putExtra("card_no", AppUtils.rsaDecrypt(this.cardInfo.getCardNo()));
                bindCardIntent.putExtra("city", this.cardInfo.getCity());
                bindCardIntent.putExtra("identity", AppUtils.rsaDecrypt(this.cardInfo.getIdentity()));
                bindCardIntent.putExtra("mobile", AppUtils.rsaDecrypt(this.cardInfo.getMobile()));
                bindCardIntent.putExtra("provice", this.cardInfo.getProvince());
                this.subscriber.owner.activity.startActivity(bindCardIntent);
            }
        }
    }
}
