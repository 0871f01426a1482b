/*
 * Handles taps on card rows and acts only on type-2 rows. An entry with a negative id, marked as
 * not bound on the server, goes to a binding flow chosen by the activity's rpConfig. Any other id
 * opens the unbind screen with the whole record.
 */
package com.alnevio.fund.activities.bank;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alnevio.fund.activities.bank.card.AddAlipayActivity;
import com.alnevio.fund.activities.bindalipay.UnBindAlipayActivity;
import com.alnevio.fund.data.model.RpConfig;
import com.alnevio.fund.data.model.mulitebank.BankCardInfo;

final class BankCardItemClickListener implements AdapterView.OnItemClickListener {
    final MultiBankCardActivity activity;

    BankCardItemClickListener(MultiBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // getItem yields null for positions past the end of the adapter's list, so such taps do
        // nothing.
        BankCardInfo card = (BankCardInfo) activity.adapter.getItem(position);

        if (card != null && card.getType() == 2) { // 支付宝账号

            activity.trackEvent("RP069");

            // Example: id -1 takes the binding branch below, while id 0 or 12 opens
            // UnBindAlipayActivity.
            boolean bindServer = card.getId() >= 0;

            if (!bindServer) { // 未绑定服务器

                if (RpConfig.isBindALipayByLocal(activity.rpConfig)) {
                    Intent intent = new Intent(activity.context, AddAlipayActivity.class);
                    intent.putExtra("action_type", 0);
                    intent.putExtra("edit_id", card.getId());
                    activity.startActivity(intent);
                } else {
                    activity.cardHelper.bindAlipay();
                }
            } else {
                Intent intent = new Intent(activity.context, UnBindAlipayActivity.class);
                intent.putExtra("bank_info", card);
                activity.startActivity(intent);
            }
        }
    }
}
