/*
 * Runs two seconds after an over-limit warning and puts the card's limit hint back, unless the
 * activity is already gone.
 */
package com.u51.android.rpb.activity.recharge;

final class RefreshRunnable implements Runnable {
    final RechargeActivity activity;

    RefreshRunnable(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (this.activity.getActivity() != null) {
            this.activity.updateLimitHint();
        }
    }
}
