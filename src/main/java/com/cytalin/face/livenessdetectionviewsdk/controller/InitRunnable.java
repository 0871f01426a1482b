/*
 * Runs once on the thread the controller constructor starts. The prestart validator is built
 * before the liveness detector, and each is bound to the controller as listener and to its
 * handler. A null handler afterwards is the signal that destroy() ran meanwhile.
 */
package com.cytalin.face.livenessdetectionviewsdk.controller;

import android.os.Handler;

import com.cytalin.face.livenessdetectorsdk.prestart.PrestartValidator;
import com.cytalin.face.livenessdetectorsdk.detector.LivenessDetector;
import com.cytalin.face.livenessdetectorsdk.detector.model.ImageProcessParameter;
import com.cytalin.face.livenessdetectorsdk.detector.model.LivenessConfig;
import com.cytalin.face.livenessdetectorsdk.utilities.common.Logger;

/**
 * Builds both detectors on a background thread, then reports success or failure on the
 * controller's handler, or frees them when the host has destroyed the controller meanwhile.
 */
final class InitRunnable implements Runnable {
    final LivenessController controller;
    final ImageProcessParameter imageProcessParameter;
    final LivenessConfig livenessConfig;

    InitRunnable(LivenessController controller, ImageProcessParameter parameter, LivenessConfig config) {
        this.controller = controller;
        this.imageProcessParameter = parameter;
        this.livenessConfig = config;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            this.controller.mPrestartValidator = new PrestartValidator();
            // The validator never sees the host's config: it gets preset 4 and a timeout of
            // Integer.MAX_VALUE ms, about 24.8 days, so prestart in effect never times out.
            LivenessConfig config = new LivenessConfig();
            config.applyPreset(4);
            config.timeoutMs = Integer.MAX_VALUE;
            this.controller.mPrestartValidator.init(this.controller.activity, this.controller.handler, this.controller, this.imageProcessParameter, config);
            this.controller.livenessDetector = new LivenessDetector();
            this.controller.livenessDetector.init(this.controller.activity, this.controller.handler, this.controller, this.imageProcessParameter, this.livenessConfig);
            // Resetting to 0 makes frames be ignored until the host calls advanceState, and it
            // undoes any advanceState made before init finished.
            this.controller.state = 0;
        } catch (Exception e) {
            Logger.log(LivenessController.TAG, "无法初始化LivenessDetector...", e);
            Handler handler = this.controller.handler;
            if (handler != null) {
                handler.post(new InitFailRunnable(this, e));
            } else {
                // The host destroyed the controller meanwhile: free what was built after that.
                this.controller.destroy();
            }
            return;
        }
        // Read once into a local because destroy() on another thread may null the field at any
        // moment.
        Handler handler = this.controller.handler;
        if (handler != null) {
            handler.post(new InitSuccessRunnable(this));
        } else {
            this.controller.destroy();
        }
    }
}
