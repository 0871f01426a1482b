/*
 * Runnable that asks the bridge to reload its page when it runs.
 */
package com.torrizo.banka.rp.view;

final class ReloadPageRunnable implements Runnable {

    /**
     * 所属的类
     */
    final BankaJsBridge host;

    ReloadPageRunnable(BankaJsBridge host) {
        this.host = host;
    }

    @Override
    public final void run() {
        host.invokeReloadPage();
    }
}
