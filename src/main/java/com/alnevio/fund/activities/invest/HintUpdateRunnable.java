/*
 * Runnable that shows the activity's limitTip in tipsText, with a fixed text color, when the tip
 * is non-empty, and hides tipsText otherwise.
 */
package com.alnevio.fund.activities.invest;

import android.view.View;

import com.alnevio.fund.util.StringUtils;

/**
 * 银行限额文字显示
 * 
 */
final class HintUpdateRunnable implements Runnable {
    final InvestChongzhiActivity activity;

    HintUpdateRunnable(InvestChongzhiActivity chongzhiActivity) {
        this.activity = chongzhiActivity;
    }

    @Override
    public final void run() {
        if (!StringUtils.isEmpty(activity.limitTip)) {
            activity.tipsText.setTextColor(-6250336);
            activity.tipsText.setText(StringUtils.nullToEmpty(activity.limitTip));
            activity.tipsText.setVisibility(View.VISIBLE);
            return;
        }
        // An empty or null tip sets the view to GONE, so it takes no layout space instead of just
        // being blank.
        activity.tipsText.setVisibility(View.GONE);
    }
}
