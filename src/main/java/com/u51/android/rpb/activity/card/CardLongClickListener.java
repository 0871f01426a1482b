/*
 * Turns a long press on a card row into a confirmation prompt whose delete button starts the
 * password-protected unbind flow.
 */
package com.u51.android.rpb.activity.card;

import android.view.View;
import android.widget.AdapterView;

import com.alnevio.rpapi.model.cmd.bean.response.card.CardEntity;
import com.alnevio.rptheme.ui.dialog.MessageDialog;

final class CardLongClickListener implements AdapterView.OnItemLongClickListener {
    final CardManageActivity activity;

    CardLongClickListener(CardManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        activity.trackEvent("RP069");
        final CardEntity cardEntity = activity.cardAdapter.getEntity(position);
        // A null entity, such as a position with no card, or an entity of type 2, gets no prompt,
        // but the event is tracked either way.
        if (cardEntity != null && cardEntity.getType() != 2) {
            // 银行卡解绑确认
            MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(
                    activity.getActivity());
            builder.setTitleText("提示");
            builder.setMessageText("你确定要删除这张卡？");
            builder.setRightButton("删除", new CardDeleteClickListener(this, cardEntity));
            builder.show();
        }
        // Reports the long press to the AdapterView as not consumed.
        return false;
    }

}
