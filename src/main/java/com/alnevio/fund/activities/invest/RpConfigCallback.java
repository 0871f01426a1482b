/*
 * Stores the RpConfig on the recharge activity when ConfigManager reports it has loaded, replacing
 * any earlier value.
 */
package com.alnevio.fund.activities.invest;

import com.alnevio.fund.data.model.RpConfig;
import com.alnevio.fund.manager.ConfigManager;

final class RpConfigCallback implements ConfigManager.ConfigListener {

    final InvestChongzhiActivity activity;

    RpConfigCallback(InvestChongzhiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfigLoaded(RpConfig config) {
        this.activity.rpConfig = config;
    }

}
