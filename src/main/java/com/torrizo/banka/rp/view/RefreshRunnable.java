package com.torrizo.banka.rp.view;

/**
 * Refresh runnable.
 *
 */
final class RefreshRunnable implements Runnable {

    /**
     * The parent.
     */
    final BankaJsBridge host;

    /**
     * Instantiates a new refresh runnable.
     *
     * @param jsBridge
     *            The parent.
     */
    RefreshRunnable(BankaJsBridge jsBridge) {
        host = jsBridge;
    }

    /**
     * Defers host.invokeRefresh() to whatever thread runs this Runnable.
     */
    @Override
    public final void run() {
        host.invokeRefresh();
    }
}
