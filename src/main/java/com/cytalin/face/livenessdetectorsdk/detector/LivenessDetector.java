/*
 * Sets up and runs one liveness detection session. init loads the native library, extracts the
 * bundled model and initializes a NativeSessionManager, then starts a worker thread and a pool for
 * saving frames. doDetection wraps each preview frame in a FrameData and offers it to the shared
 * FrameBuffer. The worker reaches that buffer and the other shared state through the getters.
 * init, uninit and doDetection are serialized on one lock, and they only succeed in the order
 * init, any number of doDetection calls, then uninit.
 */
package com.cytalin.face.livenessdetectorsdk.detector;

import android.app.Activity;
import android.os.Handler;

import com.cytalin.face.livenessdetectorsdk.detector.model.FrameBuffer;
import com.cytalin.face.livenessdetectorsdk.detector.model.FrameData;
import com.cytalin.face.livenessdetectorsdk.detector.model.LivenessConfig;
import com.cytalin.face.livenessdetectorsdk.detector.worker.LivenessWorkerThread;
import com.cytalin.face.livenessdetectorsdk.nativecode.session_manager.NativeSessionManager;
import com.cytalin.face.livenessdetectorsdk.utilities.common.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 管理活体检测流程：加载模型、初始化本地会话，并接收预览帧送入检测队列。
 */
public final class LivenessDetector {
    private static final String TAG = "LivenessDetector";
    private static final int STATE_UNINITED                 = 1000; // 未初始化或已被析构
    private static final int STATE_INITED                   = 1001; // 初始化完毕
    private Activity activity;
    private Handler handler;

    private LivenessResultListener listener;
    private NativeSessionManager sessionManager;
    // 帧缓存
    private FrameBuffer frameBuffer;
    /**
     * Zero for both means no size has been recorded yet; the first doDetection call after init
     * fixes them.
     */
    private int width = 0;
    private int height = 0;
    // 检测器状态
    private int state;
    /**
     * Id given to the next frame; uninit does not reset it, so ids keep counting across a re-init.
     */
    private int frameIndex;
    /** 检测线程 */
    private LivenessWorkerThread worker;
    /** 用于保存图片帧的线程池 */
    private ExecutorService executor;
    /**
     * Guards init, uninit and doDetection; the getters read fields without taking it.
     */
    private Object lock = new Object();
    private String contentTag;

    public LivenessDetector() {
        this.width = 0;
        this.height = 0;
        this.state = STATE_UNINITED;
        this.frameIndex = 0;
        this.contentTag = "";
    }

    /**
     * 初始化LivenessDetector模块
     *
     * @param activity
     * @param mainHandler
     * @param listener
     * @param param       为null时使用默认参数
     * @param config      为null时使用默认配置
     * @throws Exception
     */
    public final void init(Activity activity, Handler mainHandler, LivenessResultListener listener, com.cytalin.face.livenessdetectorsdk.detector.model.ImageProcessParameter param, LivenessConfig config) throws Exception {
        synchronized (lock) {
            // 状态检查
            Logger.info(TAG, "[BEGIN] LivenessDetector::init");
            // A second init without an uninit in between is rejected, so an existing session and
            // worker are never replaced.
            if (this.state == STATE_INITED) {
                throw new Exception("LivenessDetector 已初始化, 不再进行初始化操作");
            }

            if (null == activity) {
                throw new IllegalArgumentException("Activity不能为空");
            }

            if (null == mainHandler) {
                throw new IllegalArgumentException("Handler不能为空");
            }

            if (null == listener) {
                throw new IllegalArgumentException("LivenessResultListenerIf不能为空");
            }

            // The native library is loaded before any NativeSessionManager is created or used
            // below.
            NativeSessionManager.loadLibrary("facial_action");

            this.activity = activity;
            this.handler = mainHandler;
            this.listener = listener;
            this.frameBuffer = new FrameBuffer();
            this.contentTag = "custemer_content";

            if (param == null) {
                // The default parameter object is built from the single value 0.9F given to its
                // constructor.
                param = new com.cytalin.face.livenessdetectorsdk.detector.model.ImageProcessParameter(0.9F);
            }

            // imageConfigForVerify is static and shared by every detector instance, and it is
            // created only when absent. On creation, width and height are still 0 here, so the
            // real size is written by the first doDetection. If it already exists, the param
            // values of this call are not applied.
            if (FrameData.imageConfigForVerify == null) {
                FrameData.imageConfigForVerify = new com.cytalin.face.livenessdetectorsdk.nativecode.session_manager.NativeSessionConfig(this.width, this.height, com.cytalin.face.livenessdetectorsdk.detector.config.SdkConfig.targetWidth, com.cytalin.face.livenessdetectorsdk.detector.config.SdkConfig.targetHeight, param.getCropWidthPercent(), param.getVerticalOffsetPercent(), param.getOrientation(), com.cytalin.face.livenessdetectorsdk.detector.config.SdkConfig.maxFrames, param.isEnabled());
            }

            if (config == null) {
                config = new LivenessConfig();
            }

            // Copies the raw resource named cytalin_face_model to a zip under sdcardPath and
            // extracts it into modelDirPath. An IOException is logged and rethrown, leaving state
            // at STATE_UNINITED.
            try {
                Logger.info(TAG, "[START] prepare model...");
                String save_path = com.cytalin.face.livenessdetectorsdk.detector.config.SdkConfig.sdcardPath + "/cytalin_face_model.zip";
                String extract_path = com.cytalin.face.livenessdetectorsdk.detector.config.SdkConfig.modelDirPath;
                String pkg_name = activity.getPackageName();

                // 把raw中的模型包拷贝出来并解压
                com.cytalin.face.livenessdetectorsdk.utilities.common.FileUtil.copyStream(activity.getResources().openRawResource(activity.getResources().getIdentifier("cytalin_face_model", "raw", pkg_name)),
                        new FileOutputStream(new File(save_path), false));
                com.cytalin.face.livenessdetectorsdk.utilities.common.ZipUtil.extractZip(save_path, extract_path);
            } catch (IOException e) {
                Logger.error(TAG, "无法加载资源文件，请检查sdcard是否有读写权限", e);
                throw e;
            }

            sessionManager = new NativeSessionManager();

            // A nonzero return from the native init aborts with that code in the message. The
            // state stays uninitialized, so init may be called again.
            int rtn = sessionManager.init(config.toString());
            if (rtn != 0) {
                throw new Exception("Can\'t initialize session manager, rtn: " + rtn);
            } else {
                // 清理modelPath目录中的文件
                try {
                    // 清空文件夹
                    File dir = new File(com.cytalin.face.livenessdetectorsdk.detector.config.SdkConfig.modelDirPath);
                    // Runs only after the session manager reports success. Any failure in this
                    // cleanup is only logged, so it cannot make init fail.
                    com.cytalin.face.livenessdetectorsdk.utilities.common.FileUtil.deleteContents(dir);
                    dir.delete();

                    // 删除压缩包
                    dir = new File(com.cytalin.face.livenessdetectorsdk.detector.config.SdkConfig.modelZipPath);
                    dir.delete();
                } catch (Exception ex) {
                    Logger.error(TAG, "", ex);
                }

                // The pool size comes from frameSampleStep, so that many frame saves can run at
                // once.
                this.executor = Executors.newFixedThreadPool(com.cytalin.face.livenessdetectorsdk.detector.config.SdkConfig.frameSampleStep);
                // The worker is started only after the session manager, frame buffer and executor
                // exist. state becomes STATE_INITED as the last step, so any earlier exception
                // leaves the detector uninitialized.
                this.worker = new LivenessWorkerThread(this, this.contentTag);
                this.worker.start();
                this.state = STATE_INITED;
                Logger.info(TAG, "[END] LivenessDetector::init");
            }
        }
    }

    /**
     * 释放LivenessDetector的资源。调用后如果还需要继续使用，则需要重新调用init()
     *
     * @throws Exception
     */
    public final boolean uninit() throws Exception {
        synchronized (lock) {
            if (state == STATE_UNINITED) {
                throw new Exception("LivenessDetector 未初始化或已被析构, 无法进行析构");
            }

            if (worker != null) {
                // The worker is interrupted and then given at most 400 ms. If it is still running
                // after that, or the join is interrupted, the reference is dropped anyway and
                // cleanup continues.
                worker.interrupt();
                try {
                    worker.join(400); // 最多等待400毫秒
                    Logger.info(TAG, "[UNINIT] WorkerThread Ended.");
                } catch (InterruptedException ex) {
                    Logger.error(TAG, "InterruptedException at LivenessDetector::uninit", ex);
                }
                worker = null;
            }

            if (sessionManager != null) {
                // The native session is released only after the worker has stopped or its wait has
                // run out.
                sessionManager.release();
                sessionManager = null;
            }

            if (frameBuffer != null) {
                frameBuffer.clearFrames();
                frameBuffer = null;
            }

            if (executor != null) {
                // shutdownNow interrupts running save tasks and discards queued ones, so pending
                // frame saves may never be written.
                executor.shutdownNow();
                executor = null;
            }

            // handler and frameIndex keep their values, so getHandler still returns the old
            // handler after uninit.
            this.activity = null;
            this.listener = null;
            this.width = 0;
            this.height = 0;

            this.state = STATE_UNINITED;

            Logger.info(TAG, "[END] LivenessDetector::uninit");

            return true;
        }
    }

    /**
     * 把一帧yuv预览数据送入检测队列
     * @param frame
     * @return 始终返回false
     * @throws Exception
     */
    public final boolean doDetection(byte[] frame, int width, int height) throws Exception {
        synchronized (lock) {
            if (state == STATE_UNINITED) {
                throw new Exception("LivenessDetector 未初始化或已被析构, 无法进行检测");
            }

            Logger.debug(TAG, "[BEGIN] LivenessDetector::doDetection, with width=" + width + ", height=" + height);

            // The first call fixes the size for this session, and the shared config is updated
            // with it. Example: a first call with 640x480 followed by a call with 1280x720 throws
            // IllegalArgumentException. The size check runs before the null check below, so a
            // first call with a null frame still records its size.
            if(this.width == 0 && this.height == 0) {
                this.height = height;
                this.width = width;

                FrameData.imageConfigForVerify.setHeight(height);
                FrameData.imageConfigForVerify.setWidth(width);
            } else if(this.width != width || this.height != height) {
                throw new IllegalArgumentException("图像宽高不应该改变");
            }

            if (frame == null || frame.length == 0) {
                throw new NullPointerException("yuv数据不能为空");
            }

            // 如果数据队列没有初始化就跳过
            if (null != frameBuffer) {
                // The caller's array is stored without a copy, so later writes to it are seen by
                // the buffer and by any save task.
                FrameData fdata = new FrameData();
                fdata.imageData = frame;
                fdata.timestamp = System.currentTimeMillis();
                // Ids start at 0 and rise by one for every frame that reaches this point, whether
                // the buffer accepts it or not.
                fdata.frameId = frameIndex;
                frameIndex += 1;

                // The return value only chooses the folder name when saving is enabled: accepted
                // frames go to frames_processed, rejected ones to frames_dropped. In both cases
                // the method returns the same way.
                boolean offered = frameBuffer.offerFrame(fdata);

                if (com.cytalin.face.livenessdetectorsdk.detector.config.SdkConfig.saveFrameEnabled) {
                    if (offered) {
                        Logger.debug(TAG, "[SAVE FRAME]-> Ready To Save Frame #" + fdata.frameId);
                        executor.submit(new com.cytalin.face.livenessdetectorsdk.detector.worker.SaveFrameThread(sessionManager, fdata, "frames_processed"));
                    } else {
                        Logger.debug(TAG, "[SAVE FRAME]------> About To Drop Frame #" + fdata.frameId);
                        executor.submit(new com.cytalin.face.livenessdetectorsdk.detector.worker.SaveFrameThread(sessionManager, fdata, "frames_dropped"));
                    }
                }
            }
        }

        // Logged after the lock is released, so it can interleave with another thread's calls.
        Logger.debug(TAG, "[END] LivenessDetector::doDetection");

        return false;
    }

    public final Handler getHandler() {
        return handler;
    }

    public final LivenessResultListener getListener() {
        return listener;
    }

    /**
     * Null before the first init and after uninit; the session manager getter below behaves the
     * same way.
     */
    public final FrameBuffer getFrameBuffer() {
        return frameBuffer;
    }

    public final NativeSessionManager getSessionManager() {
        return sessionManager;
    }
}
