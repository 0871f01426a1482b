/*
 * Runnable that hides the loading indicator on the bridge's activity.
 */
package com.torrizo.banka.rp.view;

final class HostRefreshRunnable implements Runnable {

    /**
     * 所属的类
     */
    final BankaJsBridge host;

    HostRefreshRunnable(BankaJsBridge host) {
        this.host = host;
    }

    @Override
    public final void run() {
        host.activity.hideLoading();
    }
}
