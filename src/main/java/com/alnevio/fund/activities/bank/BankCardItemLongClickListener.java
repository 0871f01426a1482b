/*
 * Offers a one-item delete menu on a long press of any non-type-2 card row. Picking that item
 * hands the card to DeleteCardClickListener, which asks for the password before unbinding.
 */
package com.alnevio.fund.activities.bank;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.alnevio.fund.data.model.mulitebank.BankCardInfo;

final class BankCardItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final MultiBankCardActivity activity;

    BankCardItemLongClickListener(MultiBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        BankCardInfo card = (BankCardInfo) activity.adapter.getItem(position);
        if (card != null && card.getType() != 2) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
            builder.setItems(new String[] { "删除" }, new DeleteCardClickListener(this, card));
            builder.create().show();
        }
        // Returning false leaves the long press unconsumed, so the list's default long-press
        // handling still runs after the menu is shown.
        return false;
    }
}
