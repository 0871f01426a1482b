package com.alnevio.fund.activities.bank;

import android.view.View;
import android.widget.AdapterView;

/**
 * A row tap is handled like a tap on the card itself.
 */
final class BankListItemClickListener implements AdapterView.OnItemClickListener {

    final BankListActivity activity;

    BankListItemClickListener(BankListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.cardClickListener.onClick(view);
    }
}
