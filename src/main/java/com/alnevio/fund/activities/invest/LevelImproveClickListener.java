/*
 * Handles the level dialog's improve action: logs an analytics event with a fixed label, then
 * opens the level-improvement screen through the app utilities.
 */
package com.alnevio.fund.activities.invest;

import com.alnevio.fund.activities.rp.LevelDialog.ImproveClickListener;
import com.alnevio.fund.util.AppUtils;
import com.umeng.analytics.MobclickAgent;

final class LevelImproveClickListener implements ImproveClickListener {

    final InvestRpbActivity activity;

    LevelImproveClickListener(InvestRpbActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick() {
        MobclickAgent.onEvent(activity, "我_Level_提升等级");
        AppUtils.openImproveActivity(activity);
    }
}
