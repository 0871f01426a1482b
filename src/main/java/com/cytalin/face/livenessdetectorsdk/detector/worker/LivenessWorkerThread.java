/*
 * Consumes frames from the shared FrameBuffer on a background thread, sends each one to the native
 * session manager and turns its JSON reply into listener callbacks posted to a Handler. Every
 * evaluated frame posts a progress task, a change of current action posts a change task, and a
 * finished session posts either a success task carrying the cover and full results or a fail task.
 * After the session ends, frames are still polled but ignored, and the loop stops only on
 * interruption; on exit the thread drops its references to the detector parts.
 */
package com.cytalin.face.livenessdetectorsdk.detector.worker;

import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Base64;

import com.cytalin.face.livenessdetectorsdk.detector.LivenessDetector;
import com.cytalin.face.livenessdetectorsdk.detector.LivenessResultListener;
import com.cytalin.face.livenessdetectorsdk.detector.config.SdkConfig;
import com.cytalin.face.livenessdetectorsdk.detector.model.DecodedPair;
import com.cytalin.face.livenessdetectorsdk.detector.model.FrameBuffer;
import com.cytalin.face.livenessdetectorsdk.detector.model.FrameData;
import com.cytalin.face.livenessdetectorsdk.detector.model.LivenessFrameResult;
import com.cytalin.face.livenessdetectorsdk.nativecode.session_manager.NativeFrame;
import com.cytalin.face.livenessdetectorsdk.nativecode.session_manager.NativeSessionConfig;
import com.cytalin.face.livenessdetectorsdk.nativecode.session_manager.NativeSessionManager;
import com.cytalin.face.livenessdetectorsdk.utilities.common.ImageUtil;
import com.cytalin.face.livenessdetectorsdk.utilities.common.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LivenessWorkerThread extends Thread {
    /**
     * Cleared once the session reaches a final state so that frames polled afterwards are
     * discarded; nothing in this class sets it back to true.
     */
    private boolean                       running;

    private Handler                       mainHandler;

    private LivenessResultListener        listener;

    /**
     * The detector that supplies the handler, listener, frame buffer and session manager; all four
     * are read once in the constructor, so later changes on the detector are not seen here.
     */
    private LivenessDetector              sessionConfig;

    private FrameBuffer                   frameBuffer;

    private NativeSessionManager          nativeVerifier;

    private String sessionId = "";

    /**
     * Type of the action seen on the previous evaluated frame; 0 means none has been reported yet,
     * which makes the first change report previous type and state as 0.
     */
    private int                           lastActionType = 0;

    /**
     * A null session id is stored as an empty string so the JPEG list requests never receive null.
     */
    public LivenessWorkerThread(LivenessDetector sessionConfig, String strSession_id) {
        setName("LivenessDetectorWorker");

        this.sessionConfig = sessionConfig;
        this.mainHandler = sessionConfig.getHandler();
        this.listener = sessionConfig.getListener();
        this.frameBuffer = sessionConfig.getFrameBuffer();
        this.nativeVerifier = sessionConfig.getSessionManager();

        this.running = true;
        sessionId = strSession_id;
        if ( sessionId == null ) {
            sessionId = "";
        }
    }

    @Override
    public final void run() {
        // The loop ends on interruption, either between frames or while pollFrame waits, or when
        // frameBuffer is null; a null poll after the 200 ms timeout just moves on to the next
        // turn.
        while (frameBuffer != null && !isInterrupted()) {
            try {
                FrameData frameData = null;
                try {
                    frameData = frameBuffer.pollFrame();
                } catch (InterruptedException e) {
                    break;
                }

                if (running) {
                    final NativeSessionConfig imageConfigForVerify =
                            FrameData.imageConfigForVerify;
                    // Frames are dropped until the static verification config has been set, so it
                    // must be assigned before any frame can be evaluated.
                    if (imageConfigForVerify == null) {
                        continue;
                    }
                    if (frameData != null) {
                        if (running) {
                            final LivenessResultListener finalListener = listener;
                            if (nativeVerifier != null) {
                                // 调用native进行帧校验
                                String frameResultJson = nativeVerifier.appendFrame(
                                        frameData.imageData, imageConfigForVerify, frameData
                                                .frameId,
                                        frameData.timestamp, SdkConfig.saveFrameEnabled);

                                LivenessFrameResult frameResult = new LivenessFrameResult();
                                Logger.debug("LivenessDetectorWorker", "LivenessFrameResult: "
                                        + frameResultJson);
                                if (frameResult.parseFromJson(frameResultJson)) {
                                    // A non-zero return code is only logged; the reply still
                                    // drives the callbacks below.
                                    if (frameResult.returnCode != 0) {
                                        Logger.warn("LivenessDetectorWorker",
                                                "AppendFrame Unexpected Return Value: "
                                                + frameResult.returnCode);
                                    }

                                    int currentActionIndex = frameResult.currentActionIndex;
                                    // The type is looked up by the current index while the result
                                    // is the last entry of actionResults, so both lists must be
                                    // non-empty and the index in range; otherwise the outer catch
                                    // logs the exception and the frame is skipped.
                                    int actionType = frameResult.actionTypes.get(currentActionIndex);
                                    int actionResult = frameResult.actionResults.get(
                                            frameResult.actionResults.size() - 1);
                                    int sessionState = frameResult.sessionState;
                                    int remainTime = frameResult.remainTimeoutMs;

                                    // Posted for every parsed reply before any change or
                                    // end-of-session task, so for each frame the handler runs the
                                    // progress callback first.
                                    mainHandler.post(new ActionProgressTask(this, finalListener, actionType,
                                            actionResult, sessionState, remainTime));

                                    // 检查是否已经转换为下一组待检查的活检动作, 若是则通知UI更新
                                    if (actionType != lastActionType) {
                                        // Example: with actionTypes [53, 60, 1] and lastActionType
                                        // 53, moving to index 1 gives lastActionIndex 0, so the
                                        // change reports 53 with actionResults[0] as previous and
                                        // 60 at index 1 as current; on the very first action the
                                        // previous values are 0 and 0.
                                        int lastActionIndex = 0;
                                        if (lastActionType != 0) {
                                            lastActionIndex = (currentActionIndex - 1);
                                            if (lastActionIndex < 0) {
                                                Logger.error("LivenessDetectorWorker",
                                                        "First Action should never be "
                                                        + "'isActionChanged'.");
                                            }
                                        }

                                        // This local shadows the field; the field still holds the
                                        // previous frame's type and is updated only after the
                                        // change task is posted.
                                        int lastActionType = (this.lastActionType == 0) ? 0 : frameResult
                                                .actionTypes.get(lastActionIndex);
                                        int lastActionState = (this.lastActionType == 0) ? 0
                                                : frameResult.actionResults.get(lastActionIndex);
                                        int currentActionType = frameResult.actionTypes
                                                .get(currentActionIndex);

                                        mainHandler.post(new ActionChangedTask(this, finalListener,
                                                lastActionType, lastActionState, currentActionType,
                                                currentActionIndex));
                                    }

                                    // Updated on every parsed reply, whether or not a change was
                                    // posted.
                                    lastActionType = actionType;

                                    // 检查Session是否已结束, 若是则通知监听者并停止处理帧
                                    if ( frameResult.sessionState == 2 ||
                                            frameResult.sessionState == 3 ||
                                            frameResult.sessionState == 4
                                            ) {
                                        // Cleared before the results are built, so later frames
                                        // are discarded even if packing or posting below fails.
                                        running = false;
                                        if (frameResult.sessionState == 2) {
                                            JSONObject requestObject = new JSONObject();
                                            String coverJSResult = null;

                                            /* 编码JPEG_LIST */
                                            JSONArray jpegList = new JSONArray();

                                            try {
                                                // Each stored frame becomes an ARGB_8888 bitmap, is
                                                // compressed to JPEG at quality 70 and
                                                // Base64-encoded without line wraps; the native
                                                // frame is released right after conversion whether
                                                // or not it produced data.
                                                for (int i = 0; i < nativeVerifier.getFrameCount(); i++) {
                                                    byte[] jpegData = null;
                                                    NativeFrame nativeFrame = nativeVerifier.getFrame(i);

                                                    int width = nativeFrame.width();
                                                    int height = nativeFrame.height();
                                                    int[] pixels = nativeFrame.argbPixels();

                                                    Logger.debug(
                                                            "ImageUtil", "convertARGBDataToJpegByteArray: "
                                                            + "width: " + width
                                                            + ", height: " + height
                                                            + " , argb raw data: "
                                                            + pixels);

                                                    if (pixels != null && width > 0 && height > 0) {
                                                        Bitmap bp = Bitmap.createBitmap(
                                                                width, height, Bitmap.Config.ARGB_8888);
                                                        bp.setPixels(pixels, 0, width, 0, 0, width,
                                                                height);
                                                        jpegData = ImageUtil.convertBitmapToJpeg(
                                                                bp, 70);
                                                    }

                                                    nativeFrame.release();

                                                    // When a frame has no pixels or a zero size,
                                                    // jpegData stays null and the frame is skipped.
                                                    if (jpegData == null) {
                                                        continue;
                                                    }
                                                    String encoded = Base64
                                                            .encodeToString(jpegData, Base64.NO_WRAP);
                                                    jpegList.put(encoded);

                                                    // 只含第一帧的请求用于生成封面结果
                                                    if (jpegList.length() == 1) {
                                                        requestObject = new JSONObject();
                                                        requestObject.put("jpeg_list",
                                                                jpegList);
                                                        // The request is serialized at once, so later
                                                        // additions to the shared jpegList do not reach it;
                                                        // example: with three usable frames the cover
                                                        // request holds one JPEG and the full request below
                                                        // holds all three.
                                                        String coverRequestJson =
                                                                requestObject.toString();
                                                        coverJSResult = nativeVerifier
                                                                .processJpegList(sessionId, coverRequestJson);
                                                    }
                                                }

                                                // 结束编码JPEG_LIST

                                                requestObject = new JSONObject();
                                                // The full request reuses the same array, so it
                                                // carries every frame that produced JPEG data, the
                                                // first one included.
                                                requestObject.put("jpeg_list", jpegList);
                                            } catch (JSONException e) {
                                                Logger.exception("LivenessDetectorWorker",
                                                        "Failed to pack JPEG List Json", e);
                                            }
                                            // With no packed frame there is no cover result, so the
                                            // session is reported as failed (state 3).
                                            if (coverJSResult == null) {
                                                mainHandler.post(new ActionFailTask(this,
                                                        finalListener, 3));
                                                // Skips the success path; since running is already
                                                // false, the thread then only drains frames until it
                                                // is interrupted.
                                                continue;
                                            }
                                            String request = requestObject.toString();

                                            // Second native call, made only once a cover result
                                            // exists; a decode failure in DecodedPair throws into
                                            // the outer catch, which logs it, and no callback is
                                            // posted.
                                            String fullJSResult = nativeVerifier.processJpegList(
                                                    sessionId, request);

                                            // The cover result comes first and the full result
                                            // second; both must be Base64.
                                            final DecodedPair jsResults =
                                                    new DecodedPair(
                                                            coverJSResult, fullJSResult);
                                            mainHandler.post(
                                                    new ActionSuccessTask(
                                                            this, finalListener,
                                                            jsResults));

                                        } else { // sessionState == 3 || sessionState == 4
                                            // States 3 and 4 are forwarded unchanged, so the
                                            // listener receives the native session state code.
                                            final int finalSessionState = frameResult.sessionState;
                                            mainHandler.post(
                                                    new ActionFailTask(this, finalListener,
                                                            finalSessionState));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception while handling a frame is logged and the loop continues with the
                // next frame, so one bad reply does not stop the thread.
                Logger.exception("LivenessDetectorWorker", "Unexpected Exception at "
                        + "LivenessDetectorWorker::run", e);
            }
        }
        // References are cleared only after the loop ends, so the detector, listener, buffer and
        // session manager can be collected even while this Thread object is still held.
        this.sessionConfig = null;
        this.listener = null;
        this.frameBuffer = null;
        this.nativeVerifier = null;
    }

}
