/*
 * Posted by the worker when a session succeeds; run hands the decoded cover and full results to
 * onResult on the handler's thread, skipping a null listener and logging any exception it throws.
 */
package com.cytalin.face.livenessdetectorsdk.detector.worker;

import com.cytalin.face.livenessdetectorsdk.detector.LivenessResultListener;
import com.cytalin.face.livenessdetectorsdk.detector.model.DecodedPair;
import com.cytalin.face.livenessdetectorsdk.utilities.common.Logger;

final class ActionSuccessTask implements Runnable {
    final LivenessResultListener listener;
    final LivenessWorkerThread   owner;
    final DecodedPair            payload;

    /**
     * The payload is decoded before posting, so no decoding happens on the handler's thread.
     */
    ActionSuccessTask(LivenessWorkerThread owner, LivenessResultListener listener, final DecodedPair payload) {
        this.owner = owner;
        this.listener = listener;
        this.payload = payload;
    }

    @Override
    public final void run() {
        Logger.debug("LivenessDetectorWorker",
                "[LivenessDetectorWorker] Will call onActionSuccess();");
        if (listener != null) {
            try {
                listener.onResult(payload);
            } catch (Exception e) {
                Logger.exception("LivenessDetectorWorker", "Unexpected Exception", e);
            }
        }
    }
}
