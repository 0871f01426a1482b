/*
 * Keeps the activity's rpConfig set to the latest config that ConfigManager reports.
 * BankCardItemClickListener reads it to choose between the local and the helper-driven binding
 * flow.
 */
package com.alnevio.fund.activities.bank;

import com.alnevio.fund.data.model.RpConfig;
import com.alnevio.fund.manager.ConfigManager;

final class RpConfigListener implements ConfigManager.ConfigListener {
    final MultiBankCardActivity activity;

    RpConfigListener(MultiBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfigLoaded(RpConfig config) {
        activity.rpConfig = config;
    }
}
