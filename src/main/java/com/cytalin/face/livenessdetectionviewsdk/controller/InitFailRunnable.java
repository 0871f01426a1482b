/*
 * Hands an initialization exception to the host's onInitializeFail on the controller's handler
 * thread.
 */
package com.cytalin.face.livenessdetectionviewsdk.controller;

import com.cytalin.face.livenessdetectorsdk.utilities.common.Logger;

final class InitFailRunnable implements Runnable {
    final InitRunnable initRunnable;
    final Exception exception;

    InitFailRunnable(InitRunnable initRunnable, Exception e) {
        this.initRunnable = initRunnable;
        this.exception = e;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            // A throw from the host callback is logged rather than escaping into the looper,
            // including a NullPointerException if destroy() cleared the callback first.
            this.initRunnable.controller.callback.onInitializeFail(this.exception);
        } catch (Exception e) {
            Logger.log(LivenessController.TAG, "onInitializeFail函数出错，请检查您的事件处理代码", e);
        }
    }
}
