/*
 * Runnable that asks the bridge to exit the app when it runs.
 */
package com.torrizo.banka.rp.view;

final class ExitAppRunnable implements Runnable {

    /**
     * 所属的类
     */
    final BankaJsBridge host;

    ExitAppRunnable(BankaJsBridge host) {
        this.host = host;
    }

    @Override
    public final void run() {
        host.exitApp();
    }
}
