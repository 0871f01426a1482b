/*
 * Handles taps on fund list rows: it takes the row's entity from the activity's adapter by
 * position, tracks an event, and opens the loan detail screen keyed by the entity's auto id.
 */
package com.u51.android.rpb.activity.rpb;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alnevio.rpapi.model.cmd.bean.response.rpb.FundDetailEntity;

final class FundItemClickListener implements AdapterView.OnItemClickListener {
    final InvestRpbActivity activity;

    FundItemClickListener(InvestRpbActivity investRpbActivity) {
        this.activity = investRpbActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        FundDetailEntity fundDetailEntity = (FundDetailEntity) this.activity.adapter.getItem(position);
        // Tracked before the null check, so a tap on a position with no entity is still counted
        // but opens nothing.
        this.activity.trackEvent("RP024");
        if (fundDetailEntity != null) {
            Intent intent = new Intent();
            intent.setClass(this.activity, InvestLoanDetailActivity.class);
            intent.putExtra("keyInvestLoanID", fundDetailEntity.getAutoId());
            // With false, the detail screen sends request type 1 instead of type 2.
            intent.putExtra("keyFlagGuest", false);
            this.activity.startActivity(intent);
        }
    }
}
