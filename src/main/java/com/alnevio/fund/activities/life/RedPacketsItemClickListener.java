/*
 * Item click listener for the red packets list. Its handler is empty, so clicking an item does
 * nothing.
 */
package com.alnevio.fund.activities.life;

import android.view.View;
import android.widget.AdapterView;

final class RedPacketsItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final LifeRedPacketsRecordAcitivity activity;

    RedPacketsItemClickListener(LifeRedPacketsRecordAcitivity liferedpacketsrecordacitivity) {
        activity = liferedpacketsrecordacitivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l){}
}
