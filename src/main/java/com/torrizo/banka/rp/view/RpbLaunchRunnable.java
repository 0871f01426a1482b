/*
 * Opens the add-card flow through RechargeLauncher.startAddCard for the bridge's activity, and
 * returns early when no activity is attached.
 */
package com.torrizo.banka.rp.view;

import com.u51.android.rpb.activity.RechargeLauncher;

final class RpbLaunchRunnable implements Runnable {

    /**
     * 所属的类
     */
    final BankaJsBridge host;

    RpbLaunchRunnable(BankaJsBridge host) {
        this.host = host;
    }

    @Override
    public final void run() {
        if (null == host.activity) {
            return;
        }

        RechargeLauncher.startAddCard(host.activity);
    }
}
