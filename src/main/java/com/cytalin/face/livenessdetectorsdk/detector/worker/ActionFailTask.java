/*
 * Posted by the worker when a session ends without success; run passes the session state it was
 * given to onStatusChanged with null as the second argument.
 */
package com.cytalin.face.livenessdetectorsdk.detector.worker;

import com.cytalin.face.livenessdetectorsdk.detector.LivenessResultListener;
import com.cytalin.face.livenessdetectorsdk.utilities.common.Logger;

final class ActionFailTask implements Runnable {
    final LivenessResultListener listener;
    final LivenessWorkerThread   owner;
    final int                    failedActionType;

    /**
     * The worker passes 3 or 4 taken from the session state, or 3 when no cover result could be
     * built.
     */
    ActionFailTask(LivenessWorkerThread owner, LivenessResultListener listener, final int failedActionType) {
        this.owner = owner;
        this.listener = listener;
        this.failedActionType = failedActionType;
    }

    @Override
    public final void run() {
        Logger.debug("LivenessDetectorWorker",
                "[LivenessDetectorWorker] Will call onActionFail();");
        if (listener != null) {
            // Listener exceptions are logged and not rethrown.
            try {
                listener.onStatusChanged(this.failedActionType, null);
            } catch (Exception e) {
                Logger.exception("LivenessDetectorWorker", "Unexpected Exception", e);
            }
        }
    }
}
