/*
 * Opens the order detail screen for a tapped loan list row and passes the order's auto id and
 * order number as extras.
 */
package com.alnevio.fund.activities.loan;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alnevio.fund.data.model.LoanOrderStatus;
import com.alnevio.fund.data.model.loan.MyLoanListInfo;

final class LoanOrderItemClickListener implements AdapterView.OnItemClickListener {

    final LoanListActivity activity;

    LoanOrderItemClickListener(LoanListActivity act) {
        activity = act;
    }

	@Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MyLoanListInfo info = (MyLoanListInfo) parent.getItemAtPosition(position);
        // A missing item, or a row in lending, rejected, passed or in-audit status, does not open
        // details. Every other status opens them.
        if (info != null && !LoanOrderStatus.LENDING.equals(info.getStatus())
                && !LoanOrderStatus.REJECT.equals(info.getStatus())
                && !LoanOrderStatus.PASS.equals(info.getStatus())
                && !LoanOrderStatus.INAUDING.equals(info.getStatus())) {
            Intent intent = new Intent();
            intent.setClass(activity, LoanOrderDetailActivity.class);
            intent.putExtra("order_id", info.getAutoId());
            intent.putExtra("order_no", info.getOrderNo());
            activity.startActivity(intent);
        }
	}
}
