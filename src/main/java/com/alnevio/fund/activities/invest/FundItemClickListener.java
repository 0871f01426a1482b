/*
 * Opens the loan detail screen for a tapped fund row, passing the row's auto id and a guest flag
 * of false, and records event "RP024" on each tap.
 */
package com.alnevio.fund.activities.invest;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alnevio.fund.data.model.invest.FundDetailInfo;

final class FundItemClickListener implements AdapterView.OnItemClickListener {

    final InvestRpbActivity activity;

    FundItemClickListener(InvestRpbActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long type) {
        // The adapter index is one below the list position, so tapping position 1 opens adapter
        // item 0.
        final FundDetailInfo fundDetailInfo =
                (FundDetailInfo)activity.adapter.getItem(position - 1);

        // The event is tracked before the null check, so a tap that finds no item still counts.
        activity.trackEvent("RP024");
        if (fundDetailInfo != null) {
            Intent intent = new Intent();
            intent.setClass(activity, InvestRpbDetailActivity.class);
            intent.putExtra("keyInvestLoanID", fundDetailInfo.getAutoId());
            intent.putExtra("keyFlagGuest", false);
            activity.startActivity(intent);
        }
    }
}
