/*
 * Shows the expired pay code toast using the pay activity's context; LifePaySubmitSubscriber posts
 * it through the activity's handler.
 */
package com.alnevio.fund.activities.life;

import com.alnevio.fund.util.UiHelper;

/**
 * 付款码失效的异步通知显示。
 */
final class PayCodeExpiredRunnable implements Runnable {
    final LifePaySubmitSubscriber outer;

    PayCodeExpiredRunnable(LifePaySubmitSubscriber outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        UiHelper.showToast(outer.activity.context, false, "付款码已失效，请刷新后重试");
    }
}
