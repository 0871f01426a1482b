/*
 * Runnable that shows the loading indicator on the bridge's activity.
 */
package com.torrizo.banka.rp.view;

final class HostActionRunnable implements Runnable {

    /**
     * 所属的类
     */
    final BankaJsBridge host;

    HostActionRunnable(BankaJsBridge host) {
        this.host = host;
    }

    @Override
    public final void run() {
        host.activity.showLoading();
    }
}
