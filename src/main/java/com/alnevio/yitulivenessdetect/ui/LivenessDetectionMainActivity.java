package com.alnevio.yitulivenessdetect.ui;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.cytalin.camerasdk.camera.CameraProxy;
import com.cytalin.camerasdk.ui.PreviewSurfaceView;
import com.cytalin.face.livenessdetectionviewsdk.callback.InputDialog;
import com.cytalin.face.livenessdetectionviewsdk.controller.LivenessController;
import com.cytalin.face.livenessdetectorsdk.config.DetectionConfig;
import com.cytalin.face.livenessdetectorsdk.detector.model.ActionHints;
import com.cytalin.face.livenessdetectorsdk.detector.model.DecodedPair;
import com.cytalin.face.livenessdetectorsdk.detector.model.LivenessConfig;
import com.cytalin.face.livenessdetectorsdk.prestart.model.PrestartFrame;
import com.cytalin.face.livenessdetectorsdk.utilities.common.Logger;

import java.io.IOException;

/**
 * 活体检测页面: 前置摄像头的预览帧交给LivenessController, 页面显示每个动作的提示。
 * 子类在onReady之后调用startDetection开始检测, 结果由onDetectionSucceeded/onDetectionFailed给出。
 */
public class LivenessDetectionMainActivity extends Activity implements InputDialog, SurfaceHolder.Callback {
    static final String TAG = LivenessDetectionMainActivity.class.getSimpleName();

    /**
     * 页面停止后不再显示提示
     */
    boolean isStopped;
    StepHintView detector;
    private LivenessController controller;
    private CameraProxy camera;
    private PreviewSurfaceView preview;
    private boolean surfaceReady;
    private boolean controllerReady;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cytalin_liveness_main);
        detector = new StepHintView((TextView) findViewById(R.id.cytalin_hint_text));
        preview = (PreviewSurfaceView) findViewById(R.id.cytalin_preview_surface);
        preview.getHolder().addCallback(this);
        handler = new Handler();
        controller = new LivenessController(new DetectionConfig(), this, null, new LivenessConfig(), this, handler);
    }

    @Override
    protected void onStart() {
        super.onStart();
        isStopped = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        camera = new CameraProxy(this, Camera.CameraInfo.CAMERA_FACING_FRONT);
        // 预览在surface创建且检测器初始化完毕后开始
        if (surfaceReady) {
            startPreview(preview.getHolder());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isStopped = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        controller.destroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview(holder);
    }

    private void startPreview(SurfaceHolder holder) {
        if (camera != null && controllerReady) {
            try {
                camera.startPreview(holder, controller);
            } catch (IOException e) {
                Logger.log(TAG, "无法开始预览", e);
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
    }

    /**
     * 检测器初始化完毕
     */
    public void onReady() {
    }

    public void onInitFailed(Throwable t) {
    }

    /**
     * 开始检测: 先预检人脸位置, 通过后进入动作检测
     */
    public void startDetection() {
        if (controller.getState() == 0) {
            controller.advanceState();
            detector.showHint(this, ActionHints.getStepHintKey(0));
        }
    }

    public void onDetectionSucceeded(DecodedPair decodedPair) {
    }

    /**
     * @param failedStep 会话结束时的状态(3或4)
     */
    public void onDetectionFailed(int failedStep, DecodedPair decodedPair) {
    }

    @Override
    public final void onInitializeSucc() {
        controllerReady = true;
        if (surfaceReady) {
            startPreview(preview.getHolder());
        }
        onReady();
    }

    @Override
    public final void onInitializeFail(Throwable exception) {
        onInitFailed(exception);
    }

    @Override
    public final void onFrameDetected(PrestartFrame frame, int currentIndex) {
    }

    @Override
    public final void onPrestartSuccess(DecodedPair result) {
    }

    @Override
    public final void onPrestartFail() {
    }

    /**
     * 动作切换: 显示新动作的提示
     */
    @Override
    public final void onPreviewRect(int lastActionType, int lastActionState, int currentActionType, int currentActionIndex) {
        handler.post(new DelayedInitTask(this, currentActionType));
    }

    /**
     * 每帧的检测进度
     */
    @Override
    public final void onFaceRect(int actionType, int actionResult, int sessionState, int remainTimeoutMs) {
    }

    @Override
    public final void onResult(DecodedPair pair) {
        controller.advanceState();
        onDetectionSucceeded(pair);
    }

    @Override
    public final void onStatusChanged(int status, DecodedPair pair) {
        controller.advanceState();
        onDetectionFailed(status, pair);
    }

    /**
     * 显示动作提示, 提示文字是以ActionHints的key命名的字符串资源
     */
    static final class StepHintView {
        private final TextView hintText;

        StepHintView(TextView hintText) {
            this.hintText = hintText;
        }

        void showHint(Activity activity, String key) {
            int resId = activity.getResources().getIdentifier(key, "string", activity.getPackageName());
            if (resId != 0) {
                hintText.setText(resId);
            }
        }
    }
}
