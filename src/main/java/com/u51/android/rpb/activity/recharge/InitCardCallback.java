/*
 * Applies the card list loaded on resume. It stores the banks, shows the server's recharge hint in
 * the amount field and makes the default card the selection, replacing any earlier choice.
 */
package com.u51.android.rpb.activity.recharge;

import com.alnevio.rpapi.model.cmd.bean.response.card.CardListResponse;
import com.alnevio.rpapi.subscriber.CmdSubscriber;

final class InitCardCallback extends CmdSubscriber {
    final RechargeActivity activity;
    InitCardCallback(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onData(Object data) {
        CardListResponse entity = (CardListResponse) data;
        super.onData(entity);

        this.activity.bankList = entity.getBanks();
        this.activity.amountEdit.setHint(entity.getRechargeHintText());

        // updateCardInfo also reruns updateSubmitState, so the new card's limits apply to any
        // amount already typed.
        this.activity.selectedCard = entity.getDefaultCardInfo(); // 默认选择
        this.activity.updateCardInfo();
    }

    @Override
    public final void onCompleted() {
        super.onCompleted();
    }
}
