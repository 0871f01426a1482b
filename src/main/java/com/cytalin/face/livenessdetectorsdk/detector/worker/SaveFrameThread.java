/*
 * Saves one frame through the native session manager on its own low-priority thread, using the
 * static verification config from FrameData; each instance handles a single frame and ends after
 * one save attempt.
 */
package com.cytalin.face.livenessdetectorsdk.detector.worker;

import com.cytalin.face.livenessdetectorsdk.detector.model.FrameData;
import com.cytalin.face.livenessdetectorsdk.nativecode.session_manager.NativeSessionManager;
import com.cytalin.face.livenessdetectorsdk.utilities.common.Logger;

/**
 * 用于保存图片的线程
 */
public final class SaveFrameThread extends Thread {
    private NativeSessionManager verifier;

    private FrameData            frame;

    private String savePath;

    public SaveFrameThread(NativeSessionManager verifier, FrameData frame, String savePath) {
        this.verifier = verifier;
        this.frame = frame;
        this.savePath = savePath;
    }

    @Override
    public final void run() {
        Logger.debug("SaveFrameWorker", "In save buffer thread");

        // With no session manager the thread logs and returns before lowering its priority or
        // touching the frame.
        if (verifier == null) {
            Logger.info("SaveFrameWorker", "verifier is null, not save image");
            return;
        }

        // Lowers only this thread's priority, so the save yields to other threads.
        setPriority(MIN_PRIORITY);

        try {
            Logger.debug("SaveFrameWorker", "[SAVE FRAME]================> "
                    + "Call Native SaveFrame with frameId#" + frame.frameId + " to path: "
                    + savePath + ", imageConfigForVerify: "
                    + FrameData.imageConfigForVerify);
            // Any exception from the native save is logged with the frame id and the thread still
            // exits normally.
            verifier.saveFrame(
                    frame.imageData,
                    FrameData.imageConfigForVerify,
                    frame.frameId,
                    frame.timestamp,
                    savePath);
        } catch (Exception e) {
            Logger.exception(
                    "SaveFrameWorker", "failed to save frame, frame id: " + frame.frameId,
                    e);
        }

        Logger.debug("SaveFrameWorker", "exit save buffer thread");
    }

}
