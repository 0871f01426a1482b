/*
 * Opens the bank-binding FAQ page when the add-card title bar's right-hand item is tapped; the
 * activity's supported-banks link opens the same page with the same arguments.
 */
package com.alnevio.fund.activities.bank.card;

import android.view.View;

import com.alnevio.fund.util.AppUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class HelpLinkClickListener implements View.OnClickListener {

    final AddBankCardActivity activity;

    HelpLinkClickListener(AddBankCardActivity addBankCardActivity) {
        this.activity = addBankCardActivity;
    }

    @Override
    public final void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        AppUtils.openH5Page(this.activity, "", "https://www.app-portal.example/51rp/h5/rpfaq/bangka.html", 2, false);
    }
}
