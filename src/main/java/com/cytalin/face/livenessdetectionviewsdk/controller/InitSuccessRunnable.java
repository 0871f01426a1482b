/*
 * Posted to the controller's handler once both detectors exist; calls the host's onInitializeSucc
 * and logs any exception from it, including a NullPointerException if destroy() cleared the
 * callback first.
 */
package com.cytalin.face.livenessdetectionviewsdk.controller;

import com.cytalin.face.livenessdetectorsdk.utilities.common.Logger;

final class InitSuccessRunnable implements Runnable {
    final InitRunnable initRunnable;

    InitSuccessRunnable(InitRunnable initRunnable) {
        this.initRunnable = initRunnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            this.initRunnable.controller.callback.onInitializeSucc();
        } catch (Exception e) {
            Logger.log(LivenessController.TAG, "onInitializeSucc函数出错，请检查您的事件处理代码", e);
        }
    }
}
