/*
 * Runnable that asks the bridge to close its current view when it runs.
 */
package com.torrizo.banka.rp.view;

final class CloseRunnable implements Runnable {

    /**
     * 所属的类
     */
    final BankaJsBridge host;

    CloseRunnable(BankaJsBridge host) {
        this.host = host;
    }

    @Override
    public final void run() {
        host.closeCurrentView();
    }
}
