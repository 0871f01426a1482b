/*
 * Starts photo capture on the bridge's activity with the three integers given at construction, and
 * does nothing once the activity is gone.
 */
package com.torrizo.banka.rp.view;

final class CallbackArgsRunnable implements Runnable {


    /**
     * 所属的类
     */
    final BankaJsBridge host;

    /**
     * 回调函数带的三个参数
     */
    final int arg0, arg1, arg2;


    CallbackArgsRunnable(BankaJsBridge jsBridge, int i, int j, int k) {
        host = jsBridge;
        arg0 = i;
        arg1 = j;
        arg2 = k;
    }

    @Override
    public final void run() {
        // Skips when no activity is attached.
        if (null == host.activity) {
            return;
        }

        host.activity.startPhotoCapture(this.arg0, this.arg1, this.arg2);
    }
}
