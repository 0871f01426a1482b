/*
 * Runnable that passes its stored text to the bridge's invokeToast when it runs.
 */
package com.torrizo.banka.rp.view;

final class ToastRunnable implements Runnable {

    /**
     * 所属的类
     */
    final BankaJsBridge host;

    /**
     * 要显示的toast内容
     */
    final String value;

    ToastRunnable(BankaJsBridge host, String value) {
        this.host = host;
        this.value = value;
    }

    @Override
    public final void run() {
        host.invokeToast(value);
    }
}
