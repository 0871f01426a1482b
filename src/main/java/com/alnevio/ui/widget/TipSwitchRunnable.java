/*
 * Posted by YellowTipView.setItems: on the UI thread it shows the item at previousIndex with
 * setCurrentText, which switches without the in/out animation, and skips null or empty items.
 */
package com.alnevio.ui.widget;

import android.text.TextUtils;

final class TipSwitchRunnable implements Runnable {
    final YellowTipView tipView;

    TipSwitchRunnable(YellowTipView tipView) {
        this.tipView = tipView;
    }

    public final void run() {
        int previousIndex = tipView.previousIndex;
        String tip = tipView.getItem(previousIndex);

        if (!TextUtils.isEmpty(tip)) {
            String str = YellowTipView.TAG;
            tipView.setCurrentText(tip);
        }
    }
}
