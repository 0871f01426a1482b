/*
 * Runnable that passes its stored text to the bridge's invokeShowMessage when it runs.
 */
package com.torrizo.banka.rp.view;

final class ShowMessageRunnable implements Runnable {

    /**
     * 所属的类
     */
    final BankaJsBridge host;

    /**
     * 要显示的文本
     */
    final String name;

    ShowMessageRunnable(BankaJsBridge host, String name) {
        this.host = host;
        this.name = name;
    }

    @Override
    public final void run() {
        host.invokeShowMessage(name);
    }
}
