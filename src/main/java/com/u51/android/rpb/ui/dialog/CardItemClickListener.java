/*
 * Handles taps on BankChooseDialog card rows. In WITHDRAW mode it dismisses and forwards the tap
 * at once; otherwise it sends a set-default request for the tapped card and leaves dismissing and
 * forwarding to SetDefaultCardCallback.
 */
package com.u51.android.rpb.ui.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.alnevio.rpapi.model.cmd.bean.requst.card.SetDefaultCardRequest;
import com.alnevio.rpapi.model.cmd.bean.response.card.CardEntity;
import com.alnevio.rpapi.params.cmd.card.SetDefaultCardCmd;

final class CardItemClickListener implements AdapterView.OnItemClickListener {
    final BankChooseDialog dialog;

    CardItemClickListener(BankChooseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Null for the footer row; the WITHDRAW branch forwards the tap even then.
        CardEntity card = dialog.adapter.getCard(position);
        if (dialog.action == BankChooseDialog.Action.WITHDRAW) {
            dialog.dismiss();
            if (dialog.itemClickListener != null) {
                dialog.itemClickListener.onItemClick(parent, view, position, id);
            }
        } else if (card != null && card.getId() >= 0 && card.getMaintain() == 0) {
            // Outside WITHDRAW only a non-null card with an id of 0 or more and getMaintain() of 0
            // starts the request, and other taps do nothing; the progress shown here is hidden by
            // the callback.
            dialog.titleToolbar.setProgressVisible(true);
            long cardId = card.getId();
            SetDefaultCardCallback callback = new SetDefaultCardCallback(this, parent, view, position, id);
            SetDefaultCardRequest request = new SetDefaultCardRequest();
            SetDefaultCardCmd command = new SetDefaultCardCmd(dialog);
            request.setCardId(cardId);
            command.setData(request);
            command.subscribePrimary(callback);
        }
    }
}
