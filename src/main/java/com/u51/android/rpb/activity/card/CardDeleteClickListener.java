/*
 * Handles the delete button of the card-removal prompt by opening a pay-password dialog; the
 * deletion itself waits until CardUnbindConfirmListener receives an entered password.
 */
package com.u51.android.rpb.activity.card;

import android.view.View;

import com.alnevio.rpapi.model.cmd.bean.response.card.CardEntity;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.u51.android.rpb.ui.dialog.PayPasswordDialog;

final class CardDeleteClickListener implements View.OnClickListener {
    final CardEntity cardEntity;
    final CardLongClickListener listener;

    CardDeleteClickListener(CardLongClickListener listener, CardEntity cardEntity) {
        this.listener = listener;
        this.cardEntity = cardEntity;
    }

    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        // The activity is reached through the long-click listener that built this object, which
        // also supplied cardEntity.
        CardManageActivity activity = listener.activity;
        CardEntity cardEntity = this.cardEntity;
        // 支付密码确认
        PayPasswordDialog dialog = new PayPasswordDialog(activity);
        dialog.setPasswordListener(new CardUnbindConfirmListener(activity, cardEntity));
        dialog.show();
    }

}
