/*
 * Drives face liveness checks from camera preview frames through four states. The constructor
 * starts a background thread that builds the prestart validator and liveness detector, so nothing
 * is processed before the host hears onInitializeSucc. The first frame fixes the camera rotation.
 * Then the first nine frames are dropped, state 1 frames go to the prestart validator, state 2
 * frames go to the liveness detector, and states 0 and 3 ignore frames. Prestart success moves
 * state 1 to 2 and releases the validator, while both components' events are forwarded to the host
 * callback.
 */
package com.cytalin.face.livenessdetectionviewsdk.controller;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Handler;

import com.cytalin.camerasdk.camera.CameraProxy;
import com.cytalin.camerasdk.camera.OnPreviewFrameListener;
import com.cytalin.face.livenessdetectionviewsdk.callback.InputDialog;
import com.cytalin.face.livenessdetectorsdk.config.DetectionConfig;
import com.cytalin.face.livenessdetectorsdk.prestart.PrestartEventListener;
import com.cytalin.face.livenessdetectorsdk.prestart.PrestartValidator;
import com.cytalin.face.livenessdetectorsdk.prestart.model.PrestartFrame;
import com.cytalin.face.livenessdetectorsdk.detector.LivenessDetector;
import com.cytalin.face.livenessdetectorsdk.detector.LivenessResultListener;
import com.cytalin.face.livenessdetectorsdk.detector.model.DecodedPair;
import com.cytalin.face.livenessdetectorsdk.detector.model.FrameData;
import com.cytalin.face.livenessdetectorsdk.detector.model.ImageProcessParameter;
import com.cytalin.face.livenessdetectorsdk.detector.model.LivenessConfig;
import com.cytalin.face.livenessdetectorsdk.utilities.common.Logger;

import junit.framework.Assert;

public class LivenessController implements OnPreviewFrameListener, LivenessResultListener, PrestartEventListener {
    static final String TAG = LivenessController.class.getSimpleName();
    Activity activity;
    Handler handler;
    InputDialog callback;
    private DetectionConfig detectionConfig;
    /**
     * -1 marks the rotation as not yet computed; it is computed on the first frame only, so later
     * display rotations are not picked up.
     */
    private int cameraRotation = -1;
    /**
     * 0 waits, 1 feeds the prestart validator, 2 feeds the liveness detector, 3 ignores frames
     * again; written by InitRunnable on its thread and by advanceState.
     */
    int state = 0;
    private int frameCount = 0;

    PrestartValidator mPrestartValidator;
    LivenessDetector livenessDetector;

    /**
     * Assertions throw on any null argument. This returns before either detector exists, and
     * InitRunnable sets state to 0 when done, undoing an earlier advanceState, so the host should
     * advance only after onInitializeSucc.
     */
    public LivenessController(DetectionConfig detectionConfig, InputDialog callback, ImageProcessParameter imageProcessParams, LivenessConfig livenessConfig, Activity activity, Handler handler) {
        Assert.assertNotNull(detectionConfig);
        Assert.assertNotNull(callback);
        Assert.assertNotNull(activity);
        Assert.assertNotNull(handler);
        this.activity = activity;
        this.handler = handler;
        this.callback = callback;
        this.detectionConfig = detectionConfig;
        Thread thread = new Thread(new InitRunnable(this, imageProcessParams, livenessConfig));
        thread.setName("InitControllerThread");
        thread.start();
    }

    public final int getState() {
        return this.state;
    }

    /**
     * Steps 0 to 1 to 2 to 3 and then stays at 3. Leaving state 1 releases the validator; if
     * release throws, the field stays set and destroy() will try again.
     */
    public final void advanceState() {
        switch (this.state) {
            case 0:
                this.state = 1;
                return;
            case 1:
                this.state = 2;
                try {
                    this.mPrestartValidator.release();
                    this.mPrestartValidator = null;
                    return;
                } catch (Exception e) {
                    Logger.log(TAG, "无法销毁预检测对象...", e);
                    return;
                }
            case 2:
                this.state = 3;
                return;
            default:
                return;
        }
    }

    /**
     * Each release has its own try, so one failure still lets the other run, and the null checks
     * allow a second call, as InitRunnable makes when it finds the handler gone.
     */
    public final void destroy() {
        try {
            try {
                if (this.mPrestartValidator != null) {
                    this.mPrestartValidator.release();
                }
            } catch (Exception e) {
                Logger.log(TAG, "无法销毁预检测对象...", e);
            }
            try {
                if (this.livenessDetector != null) {
                    this.livenessDetector.uninit();
                }
            } catch (Exception e2) {
                Logger.log(TAG, "无法销毁活体检测对象...", e2);
            }
            this.mPrestartValidator = null;
            this.livenessDetector = null;
            this.activity = null;
            this.handler = null;
            this.callback = null;
        } catch (Exception e3) {
            Logger.log(TAG, "无法销毁VerificationManager...", e3);
        }
    }

    @Override // com.cytalin.camerasdk.camera.OnPreviewFrameListener
    public final void onPreviewFrame(byte[] data, CameraProxy camera, int cameraType) {
        if (this.cameraRotation == -1) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            int count = Camera.getNumberOfCameras();
            // Stops at the first front-facing camera (facing 1); if none exists, info keeps the
            // last camera's data.
            for (int i = 0; i < count; i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == 1) {
                    break;
                }
            }
            int degrees;
            // Maps the display's Surface rotation constants 1, 2 and 3 to 90, 180 and 270 degrees,
            // and anything else to 0.
            switch (this.activity.getWindowManager().getDefaultDisplay().getRotation()) {
                case 1:
                    degrees = 90;
                    break;
                case 2:
                    degrees = 180;
                    break;
                case 3:
                    degrees = 270;
                    break;
                default:
                    degrees = 0;
                    break;
            }
            // With a single camera the front formula is used whatever it faces. Examples: front
            // orientation 270 at display rotation 0 gives (360 - 270) % 360 = 90; back orientation
            // 90 at ROTATION_90 gives (90 - 90 + 360) % 360 = 0.
            if (info.facing == 1 || count == 1) {
                this.cameraRotation = (360 - ((info.orientation + degrees) % 360)) % 360;
            } else {
                this.cameraRotation = ((info.orientation - degrees) + 360) % 360;
            }
            // The rotation goes into a static shared config, so it applies to every user of
            // FrameData.imageConfigForVerify.
            FrameData.imageConfigForVerify.setRotation(this.cameraRotation);
            Logger.log(TAG, "Camera Rotation: " + this.cameraRotation + " & info.facing: " + info.facing);
        }
        boolean frameProcessed = false;
        // The counter grows on every frame; ids 1 to 9 are dropped, so processing starts with the
        // tenth frame.
        this.frameCount++;
        if (this.frameCount < 10) {
            Logger.log(TAG, "onPreviewFrame, drop frame id: " + this.frameCount);
            return;
        }
        Logger.log(TAG, "[BEGIN] onPreviewFrame, frame id: " + this.frameCount);
        Camera.Size previewSize = camera.getParameters().getPreviewSize();
        // States 0 and 3 match no case and leave frameProcessed false; an exception from the
        // validator or detector is logged and likewise counts as not processed.
        switch (this.state) {
            case 1:
                try {
                    Logger.log(TAG, "mPrestartValidator.doDetection...");
                    frameProcessed = this.mPrestartValidator.feedFrame(data, previewSize.width, previewSize.height);
                    break;
                } catch (Exception e) {
                    Logger.log(TAG, "[预检模块] 无法处理当前帧...", e);
                    break;
                }
            case 2:
                try {
                    Logger.log(TAG, "mLivenessDetector.doDetection...");
                    frameProcessed = this.livenessDetector.doDetection(data, previewSize.width, previewSize.height);
                    break;
                } catch (Exception e2) {
                    Logger.log(TAG, "[活体检测] 无法处理当前帧...", e2);
                    break;
                }
        }
        Logger.log(TAG, "[END] onPreviewFrame, 当前帧处理是否处理成功: " + frameProcessed);
    }

    @Override // com.cytalin.face.livenessdetectorsdk.prestart.PrestartEventListener
    public final void onFrameDetected(PrestartFrame code, int imageSize) {
        this.callback.onFrameDetected(code, imageSize);
    }

    @Override // com.cytalin.face.livenessdetectorsdk.prestart.PrestartEventListener
    public final void onPrestartSuccess(DecodedPair result) {
        Logger.log(TAG, "[BEGIN] onPrestartSuccess");
        // The host hears of success while state is still 1 and the validator is not yet released;
        // advanceState then moves to 2.
        this.callback.onPrestartSuccess(result);
        advanceState();
        Logger.log(TAG, "[END] onPrestartSuccess");
    }

    @Override // com.cytalin.face.livenessdetectorsdk.prestart.PrestartEventListener
    public final void onPrestartFail() {
        Logger.log(TAG, "[BEGIN] onPrestartFail");
        Logger.log(TAG, "[END] onPrestartFail");
    }

    /**
     * Detector results, status changes and rectangles are passed to the host callback unchanged.
     */
    @Override // com.cytalin.face.livenessdetectorsdk.detector.LivenessResultListener
    public final void onResult(DecodedPair result) {
        this.callback.onResult(result);
    }

    @Override // com.cytalin.face.livenessdetectorsdk.detector.LivenessResultListener
    public final void onStatusChanged(int errorCode, DecodedPair status) {
        this.callback.onStatusChanged(errorCode, status);
    }

    @Override // com.cytalin.face.livenessdetectorsdk.detector.LivenessResultListener
    public final void onPreviewRect(int x, int y, int width, int height) {
        this.callback.onPreviewRect(x, y, width, height);
    }

    @Override // com.cytalin.face.livenessdetectorsdk.detector.LivenessResultListener
    public final void onFaceRect(int x, int y, int width, int height) {
        this.callback.onFaceRect(x, y, width, height);
    }
}
