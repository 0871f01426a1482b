/*
 * Wraps a LivenessDetector to run a pre-check on camera frames and turns the detector's callbacks
 * into PrestartEventListener calls. init must come first: it checks its arguments, builds the
 * detector with this object as its result listener, and moves the state from ready to running.
 * feedFrame passes frames to the detector until a result arrives, and release tears the detector
 * down and returns to ready, so init can be called again. init, release and feedFrame all hold the
 * same lock, while the callbacks read the listener without it.
 */
package com.cytalin.face.livenessdetectorsdk.prestart;

import android.app.Activity;
import android.os.Handler;

import com.cytalin.face.livenessdetectorsdk.detector.LivenessDetector;
import com.cytalin.face.livenessdetectorsdk.detector.LivenessResultListener;
import com.cytalin.face.livenessdetectorsdk.detector.model.DecodedPair;
import com.cytalin.face.livenessdetectorsdk.detector.model.ImageProcessParameter;
import com.cytalin.face.livenessdetectorsdk.detector.model.LivenessConfig;
import com.cytalin.face.livenessdetectorsdk.utilities.common.Logger;

/**
 * PrestartValidator 在正式检测前对输入的图像帧进行预检, 并通过 PrestartEventListener 回调结果
 */
public class PrestartValidator implements LivenessResultListener {

    private static final String TAG = PrestartValidator.class.getSimpleName();
    /**
     * The state has two values: READY before init and after release, RUNNING after a successful
     * init. init requires READY, and feedFrame and release require RUNNING.
     */
    private static final int STATE_PRETSRT_READY = 1000;
    private static final int STATE_PRESTART_RUNNING = 1001;
    private int state = STATE_PRETSRT_READY;
    private Activity activity;
    private Handler handler;
    private PrestartEventListener listener;
    /**
     * init, release and feedFrame all lock on this object, so release cannot clear the detector
     * between feedFrame's state check and its doDetection call.
     */
    private Object lock = new Object();
    private LivenessDetector detector;
    /**
     * onResult sets this flag, and only release clears it.
     */
    private boolean prestartDone = false;

    /**
     * 进行预检的准备工作, 创建并初始化底层检测器
     * @param activity 业务方App的activity
     * @param handler 创建PrestartValidator的线程所指定的handler
     * @param listener 预检的回调接口, 即回调预检的结果
     */
    public final void init(Activity activity, Handler handler, PrestartEventListener listener,
                           ImageProcessParameter imageProcessParameter, LivenessConfig livenessConfig)
            throws Exception {
        synchronized (lock) {
            Logger.info(TAG, "[BEGIN] PrestartValidator::init");
            if (STATE_PRETSRT_READY != state) {
                throw new Exception("PrestartValidator 已初始化, 不再进行初始化操作");
            }
            if (null == activity) {
                throw new IllegalArgumentException("Activity不能为空");
            }
            if (null == handler) {
                throw new IllegalArgumentException("Handler不能为空");
            }
            if (null == listener) {
                throw new IllegalArgumentException("PrestartEventListenerIf不能为空");
            }
            this.activity = activity;
            this.handler = handler;
            this.listener = listener;
            // The state becomes RUNNING only after detector.init returns. If detector.init throws,
            // the validator stays READY and init can be tried again.
            this.detector = new LivenessDetector();
            this.detector.init(activity, handler, this, imageProcessParameter, livenessConfig);
            state = STATE_PRESTART_RUNNING;
            Logger.info(TAG, "[END] PrestartValidator::init");
        }
    }

    /**
     * 释放之前初始化时所分配的资源, 之后不再回调init()函数中所传入的PrestartEventListener
     */
    public final void release() throws Exception {
        synchronized (lock) {
            if (STATE_PRETSRT_READY == state) {
                throw new Exception("PrestartValidator 未初始化或已被析构, 无法进行析构");
            }
            if (detector != null) {
                // The detector is uninitialized and dropped here, so a later init always builds a
                // new one.
                detector.uninit();
                detector = null;
            }
            activity = null;
            handler = null;
            listener = null;
            prestartDone = false;
            state = STATE_PRETSRT_READY;
        }
    }

    /**
     * 向PrestartValidator的数据流输入一帧图像进行检测, 预检已成功时不再检测并返回false
     * @param data 图像帧数据
     * @param width 图像宽度
     * @param height 图像高度
     */
    public final boolean feedFrame(byte[] data, int width, int height) throws Exception {
        boolean result = false;
        synchronized (lock) {
            if (STATE_PRETSRT_READY == state) {
                throw new Exception("PrestartValidator 未初始化或已被析构");
            }
            // Once onResult has set prestartDone, frames are ignored until release clears the
            // flag.
            if (!prestartDone) {
                detector.doDetection(data, width, height);
                result = true;
            }
        }
        return result;
    }

    @Override
    public final void onPreviewRect(int left, int top, int right, int bottom) {
        //预览的结果 无需处理
    }

    @Override
    public final void onFaceRect(int left, int top, int right, int bottom) {
        // Any exception from the listener is caught and logged, so it never escapes this callback.
        try {
            if (listener != null) {
                listener.onFrameDetected(null, bottom);
            }
        } catch (Exception e) {
            Logger.error(TAG, "Fail to call onPrestartFrameDetected()", e);
        }
    }

    @Override
    public final void onResult(DecodedPair p) {
        // The flag is set before the listener is notified, so a feedFrame call made from inside
        // onPrestartSuccess already returns false.
        prestartDone = true;
        try {
            if (listener != null) {
                listener.onPrestartSuccess(p);
            }
        } catch (Exception e) {
            Logger.error(TAG, "Fail to call onPrestartSuccess()", e);
        }
    }

    @Override
    public final void onStatusChanged(int updateStatus, DecodedPair p) {
        // Every status change is reported as onPrestartFail, whatever updateStatus is, and neither
        // updateStatus nor p is passed on.
        try {
            if (listener != null) {
                listener.onPrestartFail();
            }
        } catch (Exception e) {
            Logger.error(TAG, "Fail to call onPrestartFail()", e);
        }
    }
}
