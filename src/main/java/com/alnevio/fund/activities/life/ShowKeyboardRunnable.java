/*
 * Makes the activity's custom keyboard view visible when run (0 is View.VISIBLE).
 */
package com.alnevio.fund.activities.life;

final class ShowKeyboardRunnable implements Runnable {
    final LifeScanCodeForPayActivity activity;

    ShowKeyboardRunnable(LifeScanCodeForPayActivity lifescancodeforpayactivity) {
        activity = lifescancodeforpayactivity;
    }

    @Override
    public final void run() {
        activity.keyboardView.setVisibility(0);
    }
}
