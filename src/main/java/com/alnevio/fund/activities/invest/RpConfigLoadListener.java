/*
 * Receives the loaded config for the withdrawal screen. It stores the config on the activity
 * first, then refreshes the bank card display and the withdrawal view, so both refreshes run with
 * the new config in place.
 */
package com.alnevio.fund.activities.invest;

import com.alnevio.fund.data.model.RpConfig;
import com.alnevio.fund.manager.ConfigManager.ConfigListener;

final class RpConfigLoadListener implements ConfigListener {

    final InvestQuxianActivity activity;

    RpConfigLoadListener(InvestQuxianActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfigLoaded(RpConfig rpConfig) {
        activity.rpConfig = rpConfig;
        activity.updateBankCard();
        activity.refreshWithdrawView();
    }
}
